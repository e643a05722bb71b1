/*
 * Carries one feedback record of eight strings, three longs, an int rating and a list of
 * CommentMessage entries, and converts it to and from the protocol buffer wire format as fields 1
 * to 13. writeTo and getSerializedSize must test the same defaults in the same field order,
 * because the library sizes output from getSerializedSize. parseFrom hands DEFAULT_INSTANCE to the
 * GeneratedMessageLite base. The base then calls back into dynamicMethod to create instances,
 * merge stream data and freeze the list.
 */
package app.feedback.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Public getters exist for six fields only. In this class, the device, locale, app version, rating
 * and comment values receive non-default values only through parsing or merging.
 */
public final class RatingFeedback extends
        GeneratedMessageLite<RatingFeedback, RatingFeedback.Builder> implements
        RatingOrBuilder {
    /**
     * Strings start empty and the list starts as the shared empty protobuf list. These are the
     * defaults that writeTo omits, so a fresh instance serializes to zero bytes.
     */
    private RatingFeedback() {
        packageName_ = "";
        email_ = "";
        version_ = "";
        deviceModel_ = "";
        osVersion_ = "";
        language_ = "";
        country_ = "";
        appVersion_ = "";
        comments_ = emptyProtobufList();
    }

    /**
     * Combined by OR in the merge branch of VISIT; nothing in this class sets individual bits.
     */
    private int bitField0;

    public String getPackageName() {
        return packageName_;
    }

    private String packageName_;

    public String getEmail() {
        return email_;
    }
    private String email_;

    /**
     * Written as int64 varint field 3. Like the other two longs it is skipped when zero, so after
     * a round trip a real value of 0 looks the same as an unset one.
     */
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

    /**
     * Field 12 is written with writeInt32. A negative rating is sign-extended, so it takes a
     * ten-byte varint.
     */
    private int rating;

    /**
     * Repeated field 13. It may hold an unmodifiable list, so MERGE_FROM_STREAM copies it before
     * the first append.
     */
    private Internal.ProtobufList<CommentMessage> comments_;

    /**
     * Fields are written in ascending field-number order, and each condition mirrors
     * getSerializedSize. Changing one without the other makes the reported size disagree with the
     * bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!packageName_.isEmpty()) {
            output.writeString(1, packageName_);
        }
        if (!email_.isEmpty()) {
            output.writeString(2, email_);
        }
        if (startTime != 0L) {
            output.writeInt64(3, startTime);
        }
        if (!version_.isEmpty()) {
            output.writeString(4, version_);
        }
        if (endTime != 0L) {
            output.writeInt64(5, endTime);
        }
        if (durationMillis != 0L) {
            output.writeInt64(6, durationMillis);
        }
        if (!deviceModel_.isEmpty()) {
            output.writeString(7, deviceModel_);
        }
        if (!osVersion_.isEmpty()) {
            output.writeString(8, osVersion_);
        }
        if (!language_.isEmpty()) {
            output.writeString(9, language_);
        }
        if (!country_.isEmpty()) {
            output.writeString(10, country_);
        }
        if (!appVersion_.isEmpty()) {
            output.writeString(11, appVersion_);
        }
        if (rating != 0) {
            output.writeInt32(12, rating);
        }
        // Each entry becomes its own length-delimited record with tag 13, in list order. An empty
        // list writes nothing. A reader rebuilds the list by appending one entry per record.
        for (int i = 0; i < comments_.size(); i++) {
            output.writeMessage(13, comments_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, where -1 means not yet computed. For
        // example, packageName "abc" costs 1 tag byte + 1 length byte + 3 = 5. A startTime of -1
        // costs 1 + 10 = 11, because a negative int64 varint takes ten bytes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!packageName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, packageName_);
        }
        if (!email_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, email_);
        }
        if (startTime != 0L) {
            size += CodedOutputStream.computeInt64Size(3, startTime);
        }
        if (!version_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, version_);
        }
        if (endTime != 0L) {
            size += CodedOutputStream.computeInt64Size(5, endTime);
        }
        if (durationMillis != 0L) {
            size += CodedOutputStream.computeInt64Size(6, durationMillis);
        }
        if (!deviceModel_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, deviceModel_);
        }
        if (!osVersion_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, osVersion_);
        }
        if (!language_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, language_);
        }
        if (!country_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, country_);
        }
        if (!appVersion_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(11, appVersion_);
        }
        if (rating != 0) {
            size += CodedOutputStream.computeInt32Size(12, rating);
        }
        for (int i = 0; i < comments_.size(); i++) {
            // computeMessageSize adds the tag byte and the length varint to the entry's own size.
            // A comment "ok" is 4 bytes inside, so it adds 1 + 1 + 4 = 6 here.
            size += CodedOutputStream.computeMessageSize(13, comments_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static RatingFeedback parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        // DEFAULT_INSTANCE tells the base which class to build and lets it reach this class's
        // dynamicMethod. Read errors are reported as the InvalidProtocolBufferException the
        // signature declares.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RatingFeedback();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the comment list needs freezing, since every other field is a String or a
                // primitive. Once frozen, the list rejects additions, which keeps the shared
                // default's list empty.
                comments_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Each has-flag is a non-default test, so an empty or zero field counts as unset.
                // Under the merge visitor, a set field in other replaces this one and an unset
                // field leaves it alone. For example, merging rating 0 into rating 4 keeps 4,
                // while rating 5 replaces it.
                Visitor visitor = (Visitor) arg0;
                RatingFeedback other = (RatingFeedback) arg1;
                packageName_ = visitor.visitString(
                        !packageName_.isEmpty(), packageName_,
                        !other.packageName_.isEmpty(), other.packageName_);
                email_ = visitor.visitString(!email_.isEmpty(), email_,
                        !other.email_.isEmpty(), other.email_);
                startTime = visitor.visitLong(startTime != 0, startTime,
                        other.startTime != 0, other.startTime);
                version_ = visitor.visitString(!version_.isEmpty(), version_,
                        !other.version_.isEmpty(), other.version_);
                endTime = visitor.visitLong(endTime != 0, endTime,
                        other.endTime != 0, other.endTime);
                durationMillis = visitor.visitLong(durationMillis != 0, durationMillis,
                        other.durationMillis != 0, other.durationMillis);
                deviceModel_ = visitor.visitString(
                        !deviceModel_.isEmpty(), deviceModel_,
                        !other.deviceModel_.isEmpty(), other.deviceModel_);
                osVersion_ = visitor.visitString(
                        !osVersion_.isEmpty(), osVersion_,
                        !other.osVersion_.isEmpty(), other.osVersion_);
                language_ = visitor.visitString(
                        !language_.isEmpty(), language_,
                        !other.language_.isEmpty(), other.language_);
                country_ = visitor.visitString(
                        !country_.isEmpty(), country_,
                        !other.country_.isEmpty(), other.country_);
                appVersion_ = visitor.visitString(
                        !appVersion_.isEmpty(), appVersion_,
                        !other.appVersion_.isEmpty(), other.appVersion_);
                rating = visitor.visitInt(rating != 0, rating,
                        other.rating != 0, other.rating);
                // visitList decides how the two comment lists combine; when merging, other's
                // entries are appended after this message's entries.
                comments_= visitor.visitList(comments_, other.comments_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            // The loop reads tag after tag until it sees tag 0 or skipField returns false. A
            // scalar field that appears twice keeps its last value, so two tag-96 records holding
            // 3 and then 5 leave rating at 5. Every tag-106 record appends one comment.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 10: {
                                // 10 is field 1 times 8 plus wire type 2; the same rule gives 18,
                                // 34, 58, 66, 74, 82 and 90 for fields 2, 4, 7, 8, 9, 10 and 11.
                                String s = input.readStringRequireUtf8();

                                packageName_ = s;
                                continue;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                email_ = s;
                                continue;
                            }
                            // 24 is field 3 times 8 plus wire type 0 (varint); 40 and 48 encode
                            // fields 5 and 6 the same way.
                            case 24: {

                                // startTime, endTime and durationMillis are read with the same
                                // varint reader readInt64().
                                startTime = input.readInt64();
                                continue;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                version_ = s;
                                continue;
                            }
                            case 40: {

                                endTime = input.readInt64();
                                continue;
                            }
                            case 48: {

                                durationMillis = input.readInt64();
                                continue;
                            }
                            case 58: {
                                String s = input.readStringRequireUtf8();

                                deviceModel_ = s;
                                continue;
                            }
                            case 66: {
                                String s = input.readStringRequireUtf8();

                                osVersion_ = s;
                                continue;
                            }
                            case 74: {
                                String s = input.readStringRequireUtf8();

                                language_ = s;
                                continue;
                            }
                            case 82: {
                                String s = input.readStringRequireUtf8();

                                country_ = s;
                                continue;
                            }
                            case 90: {
                                String s = input.readStringRequireUtf8();

                                appVersion_ = s;
                                continue;
                            }
                            // 96 is field 12 times 8 with varint wire type 0.
                            case 96: {

                                rating = input.readInt32();
                                continue;
                            }
                            case 106: {
                                // The list from the constructor or from a frozen instance is not
                                // modifiable, so it is swapped for a mutable copy before the first
                                // append. Later records reuse that copy.
                                if (!comments_.isModifiable()) {
                                    comments_ = mutableCopy(comments_);
                                }
                                // 106 is field 13 times 8 plus 2. readMessage reads the length
                                // prefix, then parses that many bytes with the CommentMessage
                                // parser.
                                comments_.add(input.readMessage(
                                        CommentMessage.parser(), extensionRegistry));
                                continue;
                            }
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached first, so a handler can still see
                        // the fields read before the error. The checked exception leaves
                        // dynamicMethod wrapped in RuntimeException because the method declares
                        // none.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O failures become InvalidProtocolBufferException with the same
                        // message, so the parse reports a single exception type.
                        InvalidProtocolBufferException wrapped =
                                new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Control also reaches here when the MERGE_FROM_STREAM loop ends, so a completed
                // stream merge returns DEFAULT_INSTANCE rather than this.
                return DEFAULT_INSTANCE;
            }

            case GET_PARSER: {
                // The volatile read lets the common path skip the lock. The second read inside the
                // lock stops two threads from each creating a parser.
                Parser<RatingFeedback> parser = PARSER;
                if (parser == null) {
                    synchronized (RatingFeedback.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<RatingFeedback>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final RatingFeedback DEFAULT_INSTANCE;
    private static volatile Parser<RatingFeedback> PARSER;
    static {
        // The default is built and frozen during class initialization, before parseFrom, the
        // parser or a Builder can use DEFAULT_INSTANCE as a template.
        RatingFeedback defaultInstance = new RatingFeedback();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<RatingFeedback, Builder>
            implements RatingOrBuilder {
        private Builder() {
            // The Builder starts from DEFAULT_INSTANCE. Its constructor is private, so this class
            // hands out builders through NEW_BUILDER in dynamicMethod.
            super(DEFAULT_INSTANCE);
        }
    }

}
