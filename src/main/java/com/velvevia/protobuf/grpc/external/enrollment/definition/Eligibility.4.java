/*
 * Defines protobuf message types for enrollment eligibility. EligibilityData carries a real-time
 * eligibility sub-message, a live flag and a protocol version. LiveEligibilityFlag is a oneof that
 * is either unchecked (bool, field 1), supported (enum, field 2) or unsupported (bool, field 3).
 * It stores the choice as a pair: flagInfoCase_ names the active field and flagInfo_ holds a boxed
 * Boolean or Integer, and getters, size, hash, equality and writing all branch on that case. Bytes
 * come in through the static parse methods, PARSER and the stream constructor, and go out through
 * writeTo. The Builder keeps the same pair and copies it into a new message in buildPartial.
 */
package com.velvevia.protobuf.grpc.external.enrollment.definition;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.eligibility.RealTimeEligibilityFlagOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import hashing.ProtoHashing;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder for the message classes and the descriptor objects the protobuf runtime uses for
 * reflection over them.
 */
public final class Eligibility {
    // Descriptors and field accessor tables of the file's messages.
    public static final Descriptors.Descriptor firstMessageDescriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable firstAccessorTable;
    public static final Descriptors.Descriptor secondDescriptor;
    public static final Descriptors.Descriptor thirdDescriptor;
    public static final Descriptors.Descriptor fourthDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondAccessorTable;
    public static final Descriptors.Descriptor fifthDescriptor;

    /**
     * Message with three sub-message fields; parsing goes through PARSER, which hands the stream
     * to an EligibilityData constructor taking the input and an extension registry.
     */
    public static final class EligibilityData extends
            GeneratedMessageV3 implements
            EligibilityDataOrBuilder {
        public static final Parser<EligibilityData> PARSER =
                new AbstractParser<EligibilityData>() {
                    @java.lang.Override
                    public EligibilityData parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new EligibilityData(input, extensionRegistry);
                    }
                };
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false, 1 means
         * true.
         */
        public byte memoizedIsInitialized = -1;
        public RealTimeEligibilityData realTimeEligibilityData;
        public LiveEligibilityFlag liveEligibilityFlag;
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

        /**
         * Read-only view shared by the message and its Builder, so code that only reads the flag
         * can take either one.
         */
        public interface LiveEligibilityFlagOrBuilder extends
                MessageOrBuilder {

            /**
             * Reports which of the three alternatives is set, or FLAGINFO_NOT_SET when none is.
             */
            LiveEligibilityFlag.FlagInfoCase getFlagInfoCase();

            /**
             * Returns the enum form of field 2, while getSupportedValue returns the raw number,
             * which may match no constant.
             */
            RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values getSupported();

            int getSupportedValue();

            boolean getUnchecked();

            boolean getUnsupported();
        }

        public static final class LiveEligibilityFlag extends
                GeneratedMessageV3 implements
                LiveEligibilityFlagOrBuilder {
            /**
             * Field numbers from the schema; each appears again in the wire tags the stream
             * constructor matches (number shifted left by three, plus wire type 0).
             */
            public static final int SUPPORTED_FIELD_NUMBER = 2;
            public static final int UNCHECKED_FIELD_NUMBER = 1;
            public static final int UNSUPPORTED_FIELD_NUMBER = 3;
            private static final long serialVersionUID = 0L;
            /**
             * Empty instance with case 0; newBuilder, toBuilder and mergeFrom all compare against
             * this exact object.
             */
            public static final LiveEligibilityFlag DEFAULT_INSTANCE = new LiveEligibilityFlag();
            public static final Parser<LiveEligibilityFlag> PARSER =
                    new AbstractParser<LiveEligibilityFlag>() {
                        @java.lang.Override
                        public LiveEligibilityFlag parsePartialFrom(
                                CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry)
                                throws InvalidProtocolBufferException {
                            return new LiveEligibilityFlag(input, extensionRegistry);
                        }
                    };
            /**
             * Number of the active oneof field, 0 when unset; it must always agree with the type
             * held in flagInfo_.
             */
            public int flagInfoCase_ = 0;
            public byte memoizedIsInitialized = -1;
            /**
             * Boxed Boolean for cases 1 and 3, boxed Integer enum number for case 2, and null when
             * the case is 0.
             */
            public Object flagInfo_;

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Reads a varint length prefix and then that many bytes as one message; it returns
             * null when the stream is already at its end.
             */
            public static LiveEligibilityFlag parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }

            public static LiveEligibilityFlag parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            /**
             * Two flags are equal only when they have the same active case, equal values for that
             * one field, and equal unknown fields; objects of other types are left to the
             * superclass check.
             */
            @java.lang.Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof LiveEligibilityFlag)) {
                    return super.equals(obj);
                }
                LiveEligibilityFlag other = (LiveEligibilityFlag) obj;

                if (!getFlagInfoCase().equals(other.getFlagInfoCase())) {
                    return false;
                }
                // Only the active field is compared, since the inactive ones have no stored value
                // and their getters return defaults.
                switch (flagInfoCase_) {
                    case 1:
                        if (getUnchecked()
                                != other.getUnchecked()) {
                            return false;
                        }
                        break;
                    case 2:
                        if (getSupportedValue()
                                != other.getSupportedValue()) {
                            return false;
                        }
                        break;
                    case 3:
                        if (getUnsupported()
                                != other.getUnsupported()) {
                            return false;
                        }
                        break;
                    case 0:
                    default:
                }
                // Unknown fields count toward equality, so two flags with the same known value but
                // different extra wire data are not equal.
                if (!unknownFields.equals(other.unknownFields)) {
                    return false;
                }
                return true;
            }

            /**
             * Counts the bytes writeTo will emit and caches the total in memoizedSize, where -1
             * means not yet computed. For example, unchecked set to true takes one tag byte plus
             * one value byte, which gives 2; a supported value of 5 also gives 2.
             */
            @java.lang.Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) return size;

                size = 0;
                if (flagInfoCase_ == 1) {
                    size += CodedOutputStream
                            .computeBoolSize(
                                    1, (boolean) ((java.lang.Boolean) flagInfo_));
                }
                if (flagInfoCase_ == 2) {
                    size += CodedOutputStream
                            .computeEnumSize(2, (int) ((java.lang.Integer) flagInfo_));
                }
                if (flagInfoCase_ == 3) {
                    size += CodedOutputStream
                            .computeBoolSize(
                                    3, (boolean) ((java.lang.Boolean) flagInfo_));
                }
                // Unknown fields are added last, matching writeTo, which emits them after the
                // known field.
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            /**
             * Outside case 2 this returns UNKNOWN. A stored number that valueOf cannot map, such
             * as one set through setSupportedValue, comes back as UNRECOGNIZED instead of null.
             */
            @java.lang.Override
            public RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values getSupported() {
                if (flagInfoCase_ == 2) {
                    @SuppressWarnings("deprecation")
                    RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values result =
                            RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values.valueOf(
                                    (Integer) flagInfo_);
                    return result == null
                            ? RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values.UNRECOGNIZED : result;
                }
                return RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values.UNKNOWN;
            }

            /**
             * Returns the raw enum number without validating it, or 0 when field 2 is not the
             * active choice.
             */
            @java.lang.Override
            public int getSupportedValue() {
                if (flagInfoCase_ == 2) {
                    return ((Integer) flagInfo_).intValue();
                }
                return 0;
            }

            /**
             * Like getUnsupported, this returns false both when the field holds false and when
             * another alternative is active; use getFlagInfoCase to tell the two apart.
             */
            @java.lang.Override
            public boolean getUnchecked() {
                if (flagInfoCase_ == 1) {
                    return (Boolean) flagInfo_;
                }
                return false;
            }

            @java.lang.Override
            public boolean getUnsupported() {
                if (flagInfoCase_ == 3) {
                    return (Boolean) flagInfo_;
                }
                return false;
            }

            /**
             * Caches the result in memoizedHashCode, with 0 meaning not computed, so a hash that
             * really is 0 is recomputed on each call.
             */
            @java.lang.Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                // Seeds the hash with the descriptor's hash, so messages of different types with
                // the same contents tend to hash differently.
                int hash = getDescriptor().hashCode() + 779;
                switch (flagInfoCase_) {
                    case 1:
                        // The field number is passed into ProtoHashing.combine together with the
                        // running hash before the value is added, so the same value in different
                        // alternatives leads to different hashes.
                        hash = ProtoHashing.combine(hash, 37, 1, 53);
                        hash += Internal.hashBoolean(
                                        getUnchecked());
                        break;
                    case 2:
                        hash = ProtoHashing.combine(hash, 37, 2, 53);
                        hash += getSupportedValue();
                        break;
                    case 3:
                        hash = ProtoHashing.combine(hash, 37, 3, 53);
                        hash += Internal.hashBoolean(
                                        getUnsupported());
                        break;
                    case 0:
                    default:
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            /**
             * Binds the reflective accessor table to this class and its Builder on first use; the
             * superclass's reflective setField, clearField and clearOneof rely on it.
             */
            @java.lang.Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Eligibility.getLiveEligibilityFlagFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                LiveEligibilityFlag.class, Builder.class);
            }

            /**
             * The flag has no required fields, so the first call stores 1 and every call returns
             * true; the value 0 is never stored here.
             */
            @java.lang.Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * At most one field is written, because the case holds a single number; unknown fields
             * follow it so that they survive a parse-and-write round trip.
             */
            @java.lang.Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                if (flagInfoCase_ == 1) {
                    output.writeBool(
                            1, (boolean) ((java.lang.Boolean) flagInfo_));
                }
                if (flagInfoCase_ == 2) {
                    // The enum is written by its stored number, so values with no matching
                    // constant are written back unchanged.
                    output.writeEnum(2, ((java.lang.Integer) flagInfo_));
                }
                if (flagInfoCase_ == 3) {
                    output.writeBool(
                            3, (boolean) ((java.lang.Boolean) flagInfo_));
                }
                unknownFields.writeTo(output);
            }

            public static Builder newBuilder(LiveEligibilityFlag prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static LiveEligibilityFlag parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Used by buildPartial; the builder's oneof pair is copied in afterwards, so this
             * constructor leaves the flag unset.
             */
            public LiveEligibilityFlag(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public static LiveEligibilityFlag parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static LiveEligibilityFlag parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @java.lang.Override
            public LiveEligibilityFlag getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * The default instance gets a fresh builder with no merge step, since merging it would
             * be a no-op.
             */
            @java.lang.Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            public static LiveEligibilityFlag parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            @java.lang.Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static LiveEligibilityFlag parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            /**
             * The builder reports changes to the given parent, so edits made through a nested
             * builder reach the enclosing message builder.
             */
            @java.lang.Override
            public Builder newBuilderForType(
                    GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public LiveEligibilityFlag() {
            }

            public static LiveEligibilityFlag parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static LiveEligibilityFlag parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            /**
             * Reads tags until the end of input. When several alternatives appear, the last one
             * read wins. For example, tag 8 followed by tag 24 leaves case 3 with the second
             * boolean.
             */
            public LiveEligibilityFlag(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                // The registry is required even though this message declares no extensions; a null
                // one is rejected before reading.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            // A zero tag marks the end of the input.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Keeps fields this schema does not know in unknownFields; a false
                                // return, which comes from an end-group tag, stops the loop.
                                if (!parseUnknownField(
                                        input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1 with varint wire type; 16 and 24 are fields 2 and 3
                            // read the same way.
                            case 8: {
                                flagInfoCase_ = 1;
                                flagInfo_ = input.readBool();
                                break;
                            }
                            case 16: {
                                // The enum number is stored as read, without checking it against
                                // the known constants, so unknown numbers are kept intact.
                                int rawValue = input.readEnum();

                                flagInfoCase_ = 2;
                                flagInfo_ = rawValue;
                                break;
                            }
                            case 24: {
                                flagInfoCase_ = 3;
                                flagInfo_ = input.readBool();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the exception, so callers such as
                    // Builder.mergeFrom can recover the fields read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O errors are wrapped into the protobuf exception type so that this
                    // constructor throws only that type.
                    throw new InvalidProtocolBufferException(
                            e).setUnfinishedMessage(this);
                } finally {
                    // Runs on both success and failure, so the unfinished message attached to an
                    // exception still carries the unknown fields read so far.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static LiveEligibilityFlag parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static LiveEligibilityFlag parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static LiveEligibilityFlag parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static boolean isAlwaysUseFieldBuilders() {
                return GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            /**
             * Writes the value slot of the given flag directly and returns the value; it leaves
             * the case untouched, so a caller must also use setFlagInfoCase to keep the pair
             * consistent.
             */
            public static Object setFlagInfo(LiveEligibilityFlag flag, Object flagInfo) {
                flag.flagInfo_ = flagInfo;
                return flagInfo;
            }

            /**
             * Writes only the case number and returns it; the stored value must already have the
             * type that this case expects.
             */
            public static int setFlagInfoCase(LiveEligibilityFlag flag, int flagInfoCase) {
                flag.flagInfoCase_ = flagInfoCase;
                return flagInfoCase;
            }

            public static UnknownFieldSet unknownFieldsOf(LiveEligibilityFlag flag) {
                return flag.unknownFields;
            }

            /**
             * Returns the same parser as parser(), typed as a raw Parser.
             */
            public static Parser rawParser() {
                return PARSER;
            }

            public static LiveEligibilityFlag getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Eligibility.getLiveEligibilityFlagDescriptor();
            }

            public static Parser<LiveEligibilityFlag> parser() {
                return PARSER;
            }

            /**
             * Maps the stored number to the enum; a number outside 0 to 3 gives null.
             */
            @java.lang.Override
            public FlagInfoCase
            getFlagInfoCase() {
                return FlagInfoCase.forNumber(
                        flagInfoCase_);
            }

            @java.lang.Override
            public Parser<LiveEligibilityFlag> getParserForType() {
                return PARSER;
            }

            @java.lang.Override
            public final UnknownFieldSet
            getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Lets the protobuf runtime create an empty instance without going through the default
             * instance.
             */
            @java.lang.Override
            public Object newInstance(
                    GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new LiveEligibilityFlag();
            }

            /**
             * Mutable counterpart of the flag. Each setter switches the active alternative,
             * replacing any value set before, and calls onChanged so that a parent builder sees
             * the edit.
             */
            public static final class Builder extends
                    GeneratedMessageV3.Builder<Builder> implements
                    LiveEligibilityFlagOrBuilder {
                public Object flagInfo_;
                public int flagInfoCase_ = 0;

                public Builder clearFlagInfo() {
                    flagInfoCase_ = 0;
                    flagInfo_ = null;
                    onChanged();
                    return this;
                }

                /**
                 * Clears only when field 2 is the active choice; if another alternative is set, it
                 * is left as is.
                 */
                public Builder clearSupported() {
                    if (flagInfoCase_ == 2) {
                        flagInfoCase_ = 0;
                        flagInfo_ = null;
                        onChanged();
                    }
                    return this;
                }

                public Builder clearUnchecked() {
                    if (flagInfoCase_ == 1) {
                        flagInfoCase_ = 0;
                        flagInfo_ = null;
                        onChanged();
                    }
                    return this;
                }

                public Builder clearUnsupported() {
                    if (flagInfoCase_ == 3) {
                        flagInfoCase_ = 0;
                        flagInfo_ = null;
                        onChanged();
                    }
                    return this;
                }

                @java.lang.Override
                public RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values getSupported() {
                    if (flagInfoCase_ == 2) {
                        @SuppressWarnings("deprecation")
                        RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values result =
                                RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values.valueOf(
                                        (Integer) flagInfo_);
                        return result == null
                                ? RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values.UNRECOGNIZED : result;
                    }
                    return RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values.UNKNOWN;
                }

                @java.lang.Override
                public int getSupportedValue() {
                    if (flagInfoCase_ == 2) {
                        return ((Integer) flagInfo_).intValue();
                    }
                    return 0;
                }

                @java.lang.Override
                public boolean getUnchecked() {
                    if (flagInfoCase_ == 1) {
                        return (Boolean) flagInfo_;
                    }
                    return false;
                }

                @java.lang.Override
                public boolean getUnsupported() {
                    if (flagInfoCase_ == 3) {
                        return (Boolean) flagInfo_;
                    }
                    return false;
                }

                @java.lang.Override
                public GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return Eligibility.getLiveEligibilityFlagFieldAccessorTable()
                            .ensureFieldAccessorsInitialized(
                                    LiveEligibilityFlag.class, Builder.class);
                }

                /**
                 * Null is rejected, and the constant is stored by its number, so the builder holds
                 * the same Integer form as the parsed message.
                 */
                public Builder setSupported(RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    flagInfoCase_ = 2;
                    flagInfo_ = value.getNumber();
                    onChanged();
                    return this;
                }

                /**
                 * Accepts any int, including numbers with no enum constant; getSupported then
                 * reports UNRECOGNIZED for them.
                 */
                public Builder setSupportedValue(int value) {
                    flagInfoCase_ = 2;
                    flagInfo_ = value;
                    onChanged();
                    return this;
                }

                public Builder setUnchecked(boolean value) {
                    flagInfoCase_ = 1;
                    flagInfo_ = value;
                    onChanged();
                    return this;
                }

                public Builder setUnsupported(boolean value) {
                    flagInfoCase_ = 3;
                    flagInfo_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * The call's result is discarded, and the flag has no nested message fields that
                 * would need builders.
                 */
                public Builder() {
                    LiveEligibilityFlag.isAlwaysUseFieldBuilders();
                }

                @java.lang.Override
                public Builder addRepeatedField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * Same as buildPartial plus the initialization check, which always passes for this
                 * message.
                 */
                @java.lang.Override
                public LiveEligibilityFlag build() {
                    LiveEligibilityFlag result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Copies the value only for cases 1 to 3 and always copies the case, so an unset
                 * builder yields a flag with case 0 and a null value.
                 */
                @java.lang.Override
                public LiveEligibilityFlag buildPartial() {
                    LiveEligibilityFlag result = new LiveEligibilityFlag(this);
                    if (flagInfoCase_ == 1) {
                        result.flagInfo_ = flagInfo_;
                    }
                    if (flagInfoCase_ == 2) {
                        result.flagInfo_ = flagInfo_;
                    }
                    if (flagInfoCase_ == 3) {
                        result.flagInfo_ = flagInfo_;
                    }
                    result.flagInfoCase_ = flagInfoCase_;
                    onBuilt();
                    return result;
                }

                /**
                 * These overrides only delegate to the superclass; they narrow the return type to
                 * Builder so that calls can be chained.
                 */
                @java.lang.Override
                public Builder clearField(
                        Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @java.lang.Override
                public LiveEligibilityFlag getDefaultInstanceForType() {
                    return LiveEligibilityFlag.getDefaultInstance();
                }

                @java.lang.Override
                public Builder setField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }

                @java.lang.Override
                public Builder setRepeatedField(
                        Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @java.lang.Override
                public final Builder setUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @java.lang.Override
                public Builder clearOneof(
                        Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @java.lang.Override
                public final Builder mergeUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Resets the oneof pair after the superclass clears the unknown fields; onChanged
                 * is not called here.
                 */
                @java.lang.Override
                public Builder clear() {
                    super.clear();
                    flagInfoCase_ = 0;
                    flagInfo_ = null;
                    return this;
                }

                public Builder(
                        GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    LiveEligibilityFlag.isAlwaysUseFieldBuilders();
                }

                @java.lang.Override
                public Builder clone() {
                    return super.clone();
                }

                /**
                 * A LiveEligibilityFlag goes to the typed merge; any other message goes to the
                 * superclass's reflective field-by-field merge.
                 */
                @java.lang.Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof LiveEligibilityFlag) {
                        return mergeFrom((LiveEligibilityFlag)other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                /**
                 * Merging the default instance returns at once. Otherwise the other flag's active
                 * alternative replaces whatever this builder held, while an unset choice in the
                 * other flag keeps the builder's current one.
                 */
                public Builder mergeFrom(LiveEligibilityFlag other) {
                    if (other == LiveEligibilityFlag.getDefaultInstance()) return this;
                    switch (other.getFlagInfoCase()) {
                        case UNCHECKED: {
                            setUnchecked(other.getUnchecked());
                            break;
                        }
                        case SUPPORTED: {
                            setSupportedValue(other.getSupportedValue());
                            break;
                        }
                        case UNSUPPORTED: {
                            setUnsupported(other.getUnsupported());
                            break;
                        }
                        case FLAGINFO_NOT_SET: {
                            break;
                        }
                    }
                    // Unknown fields from both sides are merged rather than replaced.
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Parses a whole message and merges it. If parsing fails, the fields read before
                 * the error are still merged in the finally block, and then the underlying I/O
                 * error is rethrown.
                 */
                @java.lang.Override
                public Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    LiveEligibilityFlag parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (LiveEligibilityFlag) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                public static final Descriptors.Descriptor
                getDescriptor() {
                    return Eligibility.getLiveEligibilityFlagDescriptor();
                }

                @java.lang.Override
                public Descriptors.Descriptor
                getDescriptorForType() {
                    return Eligibility.getLiveEligibilityFlagDescriptor();
                }

                @java.lang.Override
                public FlagInfoCase
                getFlagInfoCase() {
                    return FlagInfoCase.forNumber(
                            flagInfoCase_);
                }

                @java.lang.Override
                public final boolean isInitialized() {
                    return true;
                }

                public final void maybeForceBuilderInitialization() {
                    LiveEligibilityFlag.isAlwaysUseFieldBuilders();
                }
            }

            /**
             * Names the active alternative; each constant's number equals the field number it
             * stands for, and 0 means none is set.
             */
            public enum FlagInfoCase
                    implements Internal.EnumLite,
                    AbstractMessageLite.InternalOneOfEnum {
                UNCHECKED(1),
                SUPPORTED(2),
                UNSUPPORTED(3),
                FLAGINFO_NOT_SET(0);
                private final int value;
                private FlagInfoCase(int value) {
                    this.value = value;
                }

                /**
                 * Any number other than 0 to 3 maps to null instead of throwing.
                 */
                public static FlagInfoCase forNumber(int value) {
                    switch (value) {
                        case 1: return UNCHECKED;
                        case 2: return SUPPORTED;
                        case 3: return UNSUPPORTED;
                        case 0: return FLAGINFO_NOT_SET;
                        default: return null;
                    }
                }

                /**
                 * @param value The number of the enum to look for.
                 * @return The enum associated with the given number.
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static FlagInfoCase valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * Returns the field number of the alternative, or 0 for FLAGINFO_NOT_SET.
                 */
                @java.lang.Override
                public int getNumber() {
                    return this.value;
                }
            }
        }
    }
}
