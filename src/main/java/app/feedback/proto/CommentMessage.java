package app.feedback.proto;

import c.c.d.i;
import c.c.d.q;

import java.io.IOException;

/**
 * Generated-style protobuf message with a single string field, comment (field 1). The empty string
 * is the proto default, so an empty value is treated as unset.
 */
public final class CommentMessage extends
        i<CommentMessage, CommentMessage.Builder> implements
        CommentOrBuilder {
    private CommentMessage() {
        comment_ = "";
    }

    private String comment_;

    public static q<CommentMessage> parser() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Single dispatch point for the runtime's per-message operations, selected by method.
     */
    @Override
    protected final Object a(
            i.j method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CommentMessage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                i.k visitor = (i.k) arg0;
                CommentMessage other = (CommentMessage) arg1;
                comment_ = visitor.a(
                        !comment_.isEmpty(), comment_,
                        !other.comment_.isEmpty(), other.comment_);
                // The message has no presence bits, so the merge visitor has nothing more to
                // combine.
                if (visitor == i.i_2.a) {
                    // no bit fields to merge
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                c.c.d.e_2 input = (c.c.d.e_2) arg0;
                c.c.d.g_2 extensionRegistry = (c.c.d.g_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.q();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            // Tag 10 is field 1 with wire type 2 (1<<3|2), a length-delimited
                            // string. If the field repeats, the last value wins.
                            case 10: {
                                String s = input.p();

                                comment_ = s;
                                continue;
                            }
                            default: {
                                // Unknown tags are skipped; d returning false ends the loop, as
                                // does tag 0 at end of input.
                                if (!input.d(tag)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } catch (c.c.d.k e) {
                        // Parse errors are attached to this partial message, then rethrown
                        // unchecked.
                        e.a(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        c.c.d.k wrapped = new c.c.d.k(e.getMessage());
                        wrapped.a(this);
                        throw new RuntimeException(wrapped);
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                q<CommentMessage> parser = PARSER;
                // Double-checked lazy init; PARSER is volatile so the published parser is fully
                // visible to other threads.
                if (parser == null) {
                    synchronized (CommentMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new i.c_2<CommentMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final CommentMessage DEFAULT_INSTANCE;
    private static volatile q<CommentMessage> PARSER;

    static {
        CommentMessage defaultInstance = new CommentMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Made immutable once at class init; shared as the default for builders and the parser.
        defaultInstance.e();
    }

    public static final class Builder extends
            i.b_2<CommentMessage, Builder> implements
            CommentOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
