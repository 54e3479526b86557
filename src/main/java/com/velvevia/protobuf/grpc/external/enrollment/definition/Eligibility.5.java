/*
 * Defines protocol-buffer message types for eligibility data: read-only accessor interfaces for a
 * transaction id, a check result, eligibility data and a live eligibility flag, plus the full
 * message class RealTimeEligibilityData. RealTimeEligibilityData has three optional sub-message
 * fields, numbered 1, 3 and 4. Bytes reach it through PARSER, which calls the stream constructor;
 * that constructor reads tags, merges repeated occurrences of a field and keeps unrecognised
 * fields. Output goes through writeTo and getSerializedSize, which follow the same field order.
 * Equality and hashing depend on which fields are present, their values and the unknown fields.
 * Builders always start from defaultInstance, and the inherited memoizedSize and memoizedHashCode
 * fields cache results, which is only valid because the message never changes after construction.
 */
package com.velvevia.protobuf.grpc.external.enrollment.definition;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.eligibility.RealTimeEligibilityFlagOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.common.user.program.ProgramOuterClass;

import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Outer holder class: each message type and accessor interface is nested here, and the static
 * descriptor and accessor-table fields below are shared by all instances of the nested types.
 */
public final class Eligibility {
    public static final GeneratedMessageV3.FieldAccessorTable firstAccessorTable;
    public static final Descriptors.Descriptor secondDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondAccessorTable;
    public static final Descriptors.Descriptor thirdDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable thirdAccessorTable;

    /**
     * Read-only view shared by the message and its builder; hasExpiresUtc tells an unset expiry
     * apart from one set to the default Timestamp, since getExpiresUtc alone cannot.
     */
    public interface EligibilityTransactionIdOrBuilder extends MessageOrBuilder {
        Timestamp getExpiresUtc();

        TimestampOrBuilder getExpiresUtcOrBuilder();

        String getId();

        ByteString getIdBytes();

        boolean hasExpiresUtc();
    }

    public interface RealTimeEligibilityDataOrBuilder extends MessageOrBuilder {
        EligibilityCheckResult getEligibilityCheckResult();

        EligibilityCheckResultOrBuilder getEligibilityCheckResultOrBuilder();

        EligibilityTransactionId getEligibilityTransactionId();

        EligibilityTransactionIdOrBuilder getEligibilityTransactionIdOrBuilder();

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        boolean hasEligibilityCheckResult();

        boolean hasEligibilityTransactionId();

        boolean hasProtocolVersion();
    }

    /**
     * Eligible programs form a repeated enum field: getEligiblePrograms maps each entry to the
     * enum, while getEligibleProgramsValue and its list return the raw numbers, which also keep
     * values the enum does not name. regCode is a StringValue wrapper, so hasRegCode separates an
     * absent code from an empty one.
     */
    public interface EligibilityCheckResultOrBuilder extends MessageOrBuilder {
        ProgramOuterClass.Program.Values getEligiblePrograms(int index);

        int getEligibleProgramsCount();

        List<ProgramOuterClass.Program.Values> getEligibleProgramsList();

        int getEligibleProgramsValue(int index);

        List<Integer> getEligibleProgramsValueList();

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        StringValue getRegCode();

        StringValueOrBuilder getRegCodeOrBuilder();

        boolean hasProtocolVersion();

        boolean hasRegCode();
    }

    public static final class EligibilityData extends GeneratedMessageV3 implements EligibilityDataOrBuilder {

        /**
         * getFlagInfoCase reports which case of the oneof is currently set; getSupportedValue
         * returns the raw enum number behind getSupported.
         */
        public interface LiveEligibilityFlagOrBuilder extends MessageOrBuilder {
            LiveEligibilityFlag.FlagInfoCase getFlagInfoCase();

            RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values getSupported();

            int getSupportedValue();

            boolean getUnchecked();

            boolean getUnsupported();
        }
    }

    /**
     * Four sub-message fields, each with a has-method so callers can tell absence from a default
     * instance; getters are expected to return a default instance rather than null.
     */
    public interface EligibilityDataOrBuilder extends MessageOrBuilder {
        RealTimeEligibilityData getLegacyRealTimeEligibilityData();

        RealTimeEligibilityDataOrBuilder getLegacyRealTimeEligibilityDataOrBuilder();

        EligibilityData.LiveEligibilityFlag getLiveEligibilityFlag();

        EligibilityData.LiveEligibilityFlagOrBuilder getLiveEligibilityFlagOrBuilder();

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        EligibilityData.SingleEligibilityData getSingleEligibilityData();

        EligibilityData.SingleEligibilityDataOrBuilder getSingleEligibilityDataOrBuilder();

        boolean hasLegacyRealTimeEligibilityData();

        boolean hasLiveEligibilityFlag();

        boolean hasProtocolVersion();

        boolean hasSingleEligibilityData();
    }

    /**
     * Immutable message with three optional sub-message fields; a null field means the field is
     * absent, and every getter turns that into the type's default instance.
     */
    public static final class RealTimeEligibilityData extends GeneratedMessageV3 implements Eligibility.RealTimeEligibilityDataOrBuilder {
        /**
         * Field numbers appear in the wire tags below as (number << 3) | 2, because all three
         * fields are length-delimited messages; number 2 is not used by this type.
         */
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
        public static final int ELIGIBILITY_CHECK_RESULT_FIELD_NUMBER = 3;
        public static final int ELIGIBILITY_TRANSACTION_ID_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        /**
         * Every field is null here, so all getters return defaults; toBuilder checks identity
         * against this object to skip copying.
         */
        public static final Eligibility.RealTimeEligibilityData defaultInstance = new Eligibility.RealTimeEligibilityData();
        /**
         * Every static parseFrom and parseDelimitedFrom path ends here, in the stream constructor,
         * which does the field-by-field reading.
         */
        public static final Parser<Eligibility.RealTimeEligibilityData> PARSER = new AbstractParser<Eligibility.RealTimeEligibilityData>() {
            @Override
            public Eligibility.RealTimeEligibilityData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Eligibility.RealTimeEligibilityData(input, extensionRegistry);
            }
        };

        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
         */
        public byte memoizedIsInitialized = -1;
        public Eligibility.EligibilityTransactionId eligibilityTransactionId;
        public Eligibility.EligibilityCheckResult eligibilityCheckResult;
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

        @Override
        public boolean hasProtocolVersion() {
            // Presence is the null check only, so a field explicitly set to an empty message still
            // reports true.
            return protocolVersion != null;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            // Never returns null; an absent field yields the shared ProtocolVersion default, which
            // callers cannot tell from an explicit default without hasProtocolVersion.
            return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            // The message is immutable, so the message itself serves as its own OrBuilder view.
            return getProtocolVersion();
        }

        @Override
        public boolean hasEligibilityCheckResult() {
            return eligibilityCheckResult != null;
        }

        @Override
        public Eligibility.EligibilityCheckResult getEligibilityCheckResult() {
            return eligibilityCheckResult == null ? Eligibility.EligibilityCheckResult.getDefaultInstance() : eligibilityCheckResult;
        }

        @Override
        public Eligibility.EligibilityCheckResultOrBuilder getEligibilityCheckResultOrBuilder() {
            return getEligibilityCheckResult();
        }

        @Override
        public boolean hasEligibilityTransactionId() {
            return eligibilityTransactionId != null;
        }

        @Override
        public Eligibility.EligibilityTransactionId getEligibilityTransactionId() {
            return eligibilityTransactionId == null ? Eligibility.EligibilityTransactionId.getDefaultInstance() : eligibilityTransactionId;
        }

        @Override
        public Eligibility.EligibilityTransactionIdOrBuilder getEligibilityTransactionIdOrBuilder() {
            return getEligibilityTransactionId();
        }

        // Use RealTimeEligibilityData.newBuilder() to construct.
        public RealTimeEligibilityData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Leaves all three fields null, which is the state defaultInstance and newInstance rely
         * on.
         */
        public RealTimeEligibilityData() {
        }

        /**
         * Parses one message from the stream until end of input or an end-group tag, filling
         * fields in place on this new instance.
         */
        public RealTimeEligibilityData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry fails here before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Unrecognised fields are collected here so they survive a parse-then-serialize round
            // trip.
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which the case below turns into
                    // the loop exit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10.
                        case 10: {
                            // protocol_version: merge into any value already read
                            ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
                            // When field 1 appears twice, the earlier value is turned into a
                            // builder so the new one merges into it: scalars set in the later copy
                            // overwrite, and repeated entries append, instead of the second copy
                            // replacing the first outright.
                            if (protocolVersion != null) {
                                subBuilder = protocolVersion.toBuilder();
                            }
                            protocolVersion = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(protocolVersion);
                                // buildPartial is used because a message in mid-parse must not
                                // fail on initialization checks.
                                protocolVersion = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 26 is field 3 with wire type 2: (3 << 3) | 2 = 26; repeats merge the
                        // same way as field 1.
                        case 26: {
                            // eligibility_check_result: merge into any value already read
                            Eligibility.EligibilityCheckResult.Builder subBuilder = null;
                            if (eligibilityCheckResult != null) {
                                subBuilder = eligibilityCheckResult.toBuilder();
                            }
                            eligibilityCheckResult = input.readMessage(Eligibility.EligibilityCheckResult.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(eligibilityCheckResult);
                                eligibilityCheckResult = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 34 is field 4 with wire type 2: (4 << 3) | 2 = 34; repeats merge the
                        // same way as field 1.
                        case 34: {
                            // eligibility_transaction_id: merge into any value already read
                            Eligibility.EligibilityTransactionId.Builder subBuilder = null;
                            if (eligibilityTransactionId != null) {
                                subBuilder = eligibilityTransactionId.toBuilder();
                            }
                            eligibilityTransactionId = input.readMessage(Eligibility.EligibilityTransactionId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(eligibilityTransactionId);
                                eligibilityTransactionId = subBuilder.buildPartial();
                            }
                            break;
                        }
                        default:
                            // parseUnknownField stores the field and returns true; it returns
                            // false on an end-group tag, which ends this message.
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached so callers can inspect what was read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped so every parse error reaches callers as
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even the unfinished message carried by an
                // exception has its unknown fields set.
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Eligibility.getRealTimeEligibilityDataDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
            // Builder on first use; later calls reuse the binding.
            return Eligibility.getRealTimeEligibilityDataFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(Eligibility.RealTimeEligibilityData.class,
                    Eligibility.RealTimeEligibilityData.Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            // No field here is required, and nothing in this class stores 0, so after the first
            // call this returns true from the cache.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Only present fields are written, in ascending field number, followed by unknown
            // fields; getSerializedSize must count exactly these bytes in the same cases.
            if (protocolVersion != null) {
                output.writeMessage(1, getProtocolVersion());
            }
            if (eligibilityCheckResult != null) {
                output.writeMessage(3, getEligibilityCheckResult());
            }
            if (eligibilityTransactionId != null) {
                output.writeMessage(4, getEligibilityTransactionId());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until first computed; caching is valid because the message is
            // immutable.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (protocolVersion != null) {
                // computeMessageSize adds tag, length prefix and body: a 5-byte ProtocolVersion
                // gives 1 tag byte + 1 length byte + 5 = 7.
                size += CodedOutputStream
                        .computeMessageSize(1, getProtocolVersion());
            }
            if (eligibilityCheckResult != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getEligibilityCheckResult());
            }
            if (eligibilityTransactionId != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getEligibilityTransactionId());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Presence is compared before values, so an unset field and a field set to the default
            // instance are unequal; objects of another type fall back to the superclass
            // comparison.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Eligibility.RealTimeEligibilityData)) {
                return super.equals(obj);
            }
            Eligibility.RealTimeEligibilityData other = (Eligibility.RealTimeEligibilityData) obj;

            if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
            if (hasProtocolVersion()) {
                if (!getProtocolVersion()
                        .equals(other.getProtocolVersion())) return false;
            }
            if (hasEligibilityCheckResult() != other.hasEligibilityCheckResult()) return false;
            if (hasEligibilityCheckResult()) {
                if (!getEligibilityCheckResult()
                        .equals(other.getEligibilityCheckResult())) return false;
            }
            if (hasEligibilityTransactionId() != other.hasEligibilityTransactionId()) return false;
            if (hasEligibilityTransactionId()) {
                if (!getEligibilityTransactionId()
                        .equals(other.getEligibilityTransactionId())) return false;
            }
            // Unknown fields count too, so two messages with equal known fields but different
            // unrecognised data are unequal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not computed; a hash that actually works out to 0 is recomputed on each
            // call, which gives the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from the descriptor's hash so messages of different types with identical
            // contents tend to hash apart.
            int hash = getDescriptor().hashCode() + 779;
            if (hasProtocolVersion()) {
                // Each present field mixes in its field number through HashCombiner and then adds
                // the field's own hash, so the same value under different fields contributes
                // differently.
                hash = HashCombiner.combine(hash, 37, 1, 53) + getProtocolVersion().hashCode();
            }
            if (hasEligibilityCheckResult()) {
                hash = HashCombiner.combine(hash, 37, 3, 53) + getEligibilityCheckResult().hashCode();
            }
            // The multiply by 29 applies whether or not field 4 is present, and equals depends on
            // the same presence checks, so equal messages still hash equally.
            hash = (hasEligibilityTransactionId()
                    ? HashCombiner.combine(hash, 37, 4, 53) + getEligibilityTransactionId().hashCode()
                    : hash) * 29;
            // Unknown fields are added last, matching their role in equals.
            hash = unknownFields.hashCode() + hash;
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each buffer, byte-string and array overload parses the whole input as one message and
         * throws InvalidProtocolBufferException on malformed data.
         */
        public static Eligibility.RealTimeEligibilityData parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Eligibility.RealTimeEligibilityData parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Eligibility.RealTimeEligibilityData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Eligibility.RealTimeEligibilityData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Eligibility.RealTimeEligibilityData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Eligibility.RealTimeEligibilityData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * parseWithIOException lets stream failures surface as IOException instead of wrapping
         * them as protocol errors.
         */
        public static Eligibility.RealTimeEligibilityData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Eligibility.RealTimeEligibilityData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then only that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static Eligibility.RealTimeEligibilityData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Eligibility.RealTimeEligibilityData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Eligibility.RealTimeEligibilityData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Eligibility.RealTimeEligibilityData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Eligibility.RealTimeEligibilityData.Builder newBuilderForType() {
            return newBuilder();
        }

        public static Eligibility.RealTimeEligibilityData.Builder newBuilder() {
            // Building from the default instance yields an empty builder with all fields unset.
            return defaultInstance.toBuilder();
        }

        public static Eligibility.RealTimeEligibilityData.Builder newBuilder(Eligibility.RealTimeEligibilityData prototype) {
            // Fields present in prototype are merged into an empty builder, following the same
            // merge rules as repeated fields during parsing.
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Eligibility.RealTimeEligibilityData.Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge; any other instance
            // copies its fields and unknown fields into the new builder.
            return this == defaultInstance
                    ? new Eligibility.RealTimeEligibilityData.Builder() : new Eligibility.RealTimeEligibilityData.Builder().mergeFrom(this);
        }

        @Override
        public Eligibility.RealTimeEligibilityData.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // The parent is notified when this builder changes, so a builder nested in another
            // builder can mark its parent as modified.
            return new Eligibility.RealTimeEligibilityData.Builder(parent);
        }

        public static Eligibility.RealTimeEligibilityData getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<Eligibility.RealTimeEligibilityData> parser() {
            return PARSER;
        }

        @Override
        public Parser<Eligibility.RealTimeEligibilityData> getParserForType() {
            return PARSER;
        }

        @Override
        public Eligibility.RealTimeEligibilityData getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            // Runtime hook for creating blank instances; the result has all fields null, like
            // defaultInstance.
            return new Eligibility.RealTimeEligibilityData();
        }
    }
}
