package app.feedback.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read-side view shared by {@link CommentMessage} and its builder. */
public interface CommentOrBuilder extends MessageLiteOrBuilder {
}
