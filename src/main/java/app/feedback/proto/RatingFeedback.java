package app.feedback.proto;

import c.c.d.i;
import c.c.d.q;

import java.io.IOException;

/**
 * Protobuf message carrying one rating report: string fields, three int64 times, an int rating,
 * and a repeated CommentMessage list. Zero and the empty string count as unset in merges.
 */
public final class RatingFeedback extends
        i<RatingFeedback, RatingFeedback.Builder> implements
        RatingOrBuilder {
    private RatingFeedback() {
        packageName_ = "";
        email_ = "";
        version_ = "";
        deviceModel_ = "";
        osVersion_ = "";
        language_ = "";
        country_ = "";
        appVersion_ = "";
        // Starts with the shared empty list, which is replaced by a mutable copy before the first
        // add.
        comments_ = i.g();
    }

    private int bitField0;

    public String getPackageName() {
        return packageName_;
    }

    private String packageName_;

    public String getEmail() {
        return email_;
    }
    private String email_;

    private long startTime;

    public long getStartTime() {
        return startTime;
    }

    public String getVersion() {
        return version_;
    }

    private String version_;

    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    private long durationMillis;

    public long getDurationMillis() {
        return durationMillis;
    }

    private String deviceModel_;

    private String osVersion_;

    private String language_;

    private String country_;

    private String appVersion_;

    private int rating;

    private c.c.d.j.a_2<CommentMessage> comments_;

    public static RatingFeedback parseFrom(
            byte[] data) {
        return i.a(DEFAULT_INSTANCE, data);
    }
    @Override
    protected final Object a(
            i.j method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RatingFeedback();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the comment list so a built message cannot be changed through it.
                comments_.r();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                i.k visitor = (i.k) arg0;
                RatingFeedback other = (RatingFeedback) arg1;
                packageName_ = visitor.a(
                        !packageName_.isEmpty(), packageName_,
                        !other.packageName_.isEmpty(), other.packageName_);
                email_ = visitor.a(!email_.isEmpty(), email_,
                        !other.email_.isEmpty(), other.email_);
                // For scalars, the has-flag is value != 0, so an explicit 0 is indistinguishable
                // from absent and never overrides during a merge.
                startTime = visitor.a(startTime != 0, startTime,
                        other.startTime != 0, other.startTime);
                version_ = visitor.a(!version_.isEmpty(), version_,
                        !other.version_.isEmpty(), other.version_);
                endTime = visitor.a(endTime != 0, endTime,
                        other.endTime != 0, other.endTime);
                durationMillis = visitor.a(durationMillis != 0, durationMillis,
                        other.durationMillis != 0, other.durationMillis);
                deviceModel_ = visitor.a(
                        !deviceModel_.isEmpty(), deviceModel_,
                        !other.deviceModel_.isEmpty(), other.deviceModel_);
                osVersion_ = visitor.a(
                        !osVersion_.isEmpty(), osVersion_,
                        !other.osVersion_.isEmpty(), other.osVersion_);
                language_ = visitor.a(
                        !language_.isEmpty(), language_,
                        !other.language_.isEmpty(), other.language_);
                country_ = visitor.a(
                        !country_.isEmpty(), country_,
                        !other.country_.isEmpty(), other.country_);
                appVersion_ = visitor.a(
                        !appVersion_.isEmpty(), appVersion_,
                        !other.appVersion_.isEmpty(), other.appVersion_);
                rating = visitor.a(rating != 0, rating,
                        other.rating != 0, other.rating);
                // Comment lists are combined by the visitor, not replaced field by field like the
                // scalars.
                comments_= visitor.a(comments_, other.comments_);
                if (visitor == i.i_2.a) {
                    // Only the merge visitor ORs presence bits.
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                c.c.d.e_2 input = (c.c.d.e_2) arg0;
                c.c.d.g_2 extensionRegistry = (c.c.d.g_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is the field number shifted left by 3, OR'd with the wire type.
                        // For example 24 is field 3 varint, 34 is field 4 string, and 106 is field
                        // 13 length-delimited.
                        int tag = input.q();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 10: {
                                String s = input.p();

                                packageName_ = s;
                                continue;
                            }
                            case 18: {
                                String s = input.p();

                                email_ = s;
                                continue;
                            }
                            case 24: {

                                // startTime, endTime and durationMillis are read with the same
                                // varint reader h().
                                startTime = input.h();
                                continue;
                            }
                            case 34: {
                                String s = input.p();

                                version_ = s;
                                continue;
                            }
                            case 40: {

                                endTime = input.h();
                                continue;
                            }
                            case 48: {

                                durationMillis = input.h();
                                continue;
                            }
                            case 58: {
                                String s = input.p();

                                deviceModel_ = s;
                                continue;
                            }
                            case 66: {
                                String s = input.p();

                                osVersion_ = s;
                                continue;
                            }
                            case 74: {
                                String s = input.p();

                                language_ = s;
                                continue;
                            }
                            case 82: {
                                String s = input.p();

                                country_ = s;
                                continue;
                            }
                            case 90: {
                                String s = input.p();

                                appVersion_ = s;
                                continue;
                            }
                            case 96: {

                                // Tag 96 is field 12 varint; the rating is stored as a raw int
                                // with no range check.
                                rating = input.d();
                                continue;
                            }
                            case 106: {
                                // The list may be the immutable shared empty list or a frozen one,
                                // so it is copied to a mutable one before adding.
                                if (!comments_.t()) {
                                    comments_ = i.a(comments_);
                                }
                                comments_.add(
                                        input.a(CommentMessage.parser(), extensionRegistry));
                                continue;
                            }
                            default: {
                                // Unknown fields are skipped; the loop ends at tag 0 or when
                                // skipping reports the end of the group.
                                if (!input.d(tag)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } catch (c.c.d.k e) {
                        // Failures are rethrown unchecked, with this partial message attached.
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
                q<RatingFeedback> parser = PARSER;
                // Lazy, thread-safe creation of the single parser, using double-checked locking on
                // the volatile field.
                if (parser == null) {
                    synchronized (RatingFeedback.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new i.c_2<RatingFeedback>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final RatingFeedback DEFAULT_INSTANCE;
    private static volatile q<RatingFeedback> PARSER;
    static {
        RatingFeedback defaultInstance = new RatingFeedback();
        DEFAULT_INSTANCE = defaultInstance;
        // The default instance is made immutable once, at class initialization.
        defaultInstance.e();
    }

    public static final class Builder extends
            i.b_2<RatingFeedback, Builder> implements
            RatingOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
