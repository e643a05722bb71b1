package app.feedback.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read-side view shared by {@link RatingFeedback} and its builder. */
public interface RatingOrBuilder extends MessageLiteOrBuilder {
}
