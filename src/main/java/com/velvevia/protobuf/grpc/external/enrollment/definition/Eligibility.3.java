/*
 * Holds the protobuf eligibility messages: descriptors and reflection tables for the message
 * types, the EligibilityData message, and the read-only views of its nested messages.
 * EligibilityData carries four optional sub-messages: a protocol version, a live eligibility flag,
 * legacy real-time eligibility data and single eligibility data. Input flows through PARSER into
 * the parsing constructor, which fills those fields and keeps unknown ones. Output flows through
 * writeTo and getSerializedSize, which must emit the same fields in the same order. Instances are
 * built through Builder or the parser, and are then only read, so the size, hash and
 * initialization results can be cached.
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
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.eligibility.RealTimeEligibilityFlagOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Eligibility {
    /**
     * Takes the first message type in this proto file's descriptor; EligibilityData's descriptor
     * and field accessor table depend on the order of message types in that file.
     */
    public static final Descriptors.Descriptor eligibilityDataDescriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable eligibilityCheckResultFieldAccessorTable;
    public static final Descriptors.Descriptor realTimeEligibilityDataDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable realTimeEligibilityDataFieldAccessorTable;
    public static final Descriptors.Descriptor eligibilityDataDescriptor2;
    public static final GeneratedMessageV3.FieldAccessorTable eligibilityDataFieldAccessorTable;
    public static final Descriptors.Descriptor liveEligibilityFlagDescriptor;

    /**
     * Immutable message value: each field left as null means the field is unset, and getters
     * substitute the type's default instance so callers never receive null.
     */
    public static final class EligibilityData extends GeneratedMessageV3 implements EligibilityDataOrBuilder {

        /**
         * Read-only view shared by the SingleEligibilityData message and its builder; each
         * sub-message has a presence test, a getter, and an OrBuilder getter that can also return
         * a live nested builder.
         */
        public interface SingleEligibilityDataOrBuilder extends MessageOrBuilder {
            boolean hasTransactionId();
            EligibilityTransactionId getTransactionId();
            EligibilityTransactionIdOrBuilder getTransactionIdOrBuilder();

            boolean hasEligibilityCheckResult();
            EligibilityCheckResult getEligibilityCheckResult();
            EligibilityCheckResultOrBuilder getEligibilityCheckResultOrBuilder();

            boolean hasRealTimeEligibilityData();
            RealTimeEligibilityData getRealTimeEligibilityData();
            RealTimeEligibilityDataOrBuilder getRealTimeEligibilityDataOrBuilder();
        }

        public interface LiveEligibilityFlagOrBuilder extends MessageOrBuilder {
            /**
             * Returns the raw enum number, so numbers the Values enum does not know can still be
             * read, unlike getSupported.
             */
            int getSupportedValue();
            RealTimeEligibilityFlagOuterClass.RealTimeEligibilityFlag.Values getSupported();

            boolean getUnsupported();

            boolean getUnchecked();

            LiveEligibilityFlag.FlagInfoCase getFlagInfoCase();
        }

        private static final long serialVersionUID = 0L;
        /**
         * Used by Builder.build and buildPartial; the superclass takes the builder's unknown
         * fields.
         */
        public EligibilityData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Leaves every message field null (unset); used for DEFAULT_INSTANCE and newInstance.
         */
        public EligibilityData() {
        }

        /**
         * Parsing constructor behind PARSER: reads tags until end of input or an end-group tag,
         * and fills the fields as it goes.
         */
        public EligibilityData(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            // The registry is passed to every nested readMessage and to parseUnknownField, so it
            // is required even when no extensions exist.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // A tag packs (field number << 3) | wire type; for example 26 = (3 << 3) | 2,
                    // which is field 3 with wire type 2, a length-delimited message.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ProtocolVersionOuterClass.ProtocolVersion.Builder builder = null;
                            // If field 1 occurs more than once, the new value is merged into the
                            // earlier one instead of replacing it, as protobuf requires for
                            // singular message fields. Dropping this step would keep only the last
                            // occurrence.
                            if (protocolVersion != null) {
                                builder = protocolVersion.toBuilder();
                            }
                            protocolVersion = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(protocolVersion);
                                protocolVersion = builder.buildPartial();
                            }

                            break;
                        }
                        case 18: {
                            // Same merge-on-repeat rule as field 1, here for field 2 (tag 18 = 2
                            // << 3 | 2).
                            LiveEligibilityFlag.Builder builder = null;
                            if (liveEligibilityFlag != null) {
                                builder = liveEligibilityFlag.toBuilder();
                            }
                            liveEligibilityFlag = input.readMessage(LiveEligibilityFlag.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(liveEligibilityFlag);
                                liveEligibilityFlag = builder.buildPartial();
                            }

                            break;
                        }
                        case 26: {
                            // Same merge-on-repeat rule for field 3 (tag 26), which is stored in
                            // realTimeEligibilityData and exposed through the Legacy accessors.
                            RealTimeEligibilityData.Builder builder = null;
                            if (realTimeEligibilityData != null) {
                                builder = realTimeEligibilityData.toBuilder();
                            }
                            realTimeEligibilityData = input.readMessage(RealTimeEligibilityData.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(realTimeEligibilityData);
                                realTimeEligibilityData = builder.buildPartial();
                            }

                            break;
                        }
                        case 34: {
                            // Same merge-on-repeat rule for field 4 (tag 34).
                            SingleEligibilityData.Builder builder = null;
                            if (singleEligibilityData != null) {
                                builder = singleEligibilityData.toBuilder();
                            }
                            singleEligibilityData = input.readMessage(SingleEligibilityData.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(singleEligibilityData);
                                singleEligibilityData = builder.buildPartial();
                            }

                            break;
                        }
                        default: {
                            // Unrecognised tags are kept in unknownFields so that re-serializing
                            // preserves them; a false return means an end-group tag was read,
                            // which ends this message.
                            if (!parseUnknownField(
                                input, unknownFields, extensionRegistry,
                                tag)) {
                                done = true;
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so that callers can inspect
                // what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rethrown as the protobuf parse exception, with the
                // partial message attached.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message has a usable
                // unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static EligibilityData parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EligibilityData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the whole stream as one message; for several messages in one stream, use
         * parseDelimitedFrom.
         */
        public static EligibilityData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Parser<EligibilityData> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Sets up the reflection accessors against the message and builder classes on first use;
         * later calls reuse them.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Eligibility.getEligibilityDataFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                    EligibilityData.class, EligibilityData.Builder.class);
        }

        /**
         * Field numbers; they match the tag switch in the parsing constructor, writeTo and
         * hashCode.
         */
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;

        /**
         * Null means unset; hasProtocolVersion tests exactly this, so a field set to a
         * default-valued version still counts as present.
         */
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

        @Override
        public boolean hasProtocolVersion() {
            return protocolVersion != null;
        }
        @Override
        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            // Never returns null: when the field is unset it returns the shared default instance,
            // so use hasProtocolVersion to tell the two cases apart.
            return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        }
        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return getProtocolVersion();
        }

        public static final int LIVE_ELIGIBILITY_FLAG_FIELD_NUMBER = 2;

        public LiveEligibilityFlag liveEligibilityFlag;

        @Override
        public boolean hasLiveEligibilityFlag() {
            return liveEligibilityFlag != null;
        }
        @Override
        public LiveEligibilityFlag getLiveEligibilityFlag() {
            return liveEligibilityFlag == null ? LiveEligibilityFlag.getDefaultInstance() : liveEligibilityFlag;
        }
        @Override
        public LiveEligibilityFlagOrBuilder getLiveEligibilityFlagOrBuilder() {
            return getLiveEligibilityFlag();
        }

        /**
         * Field 3 is backed by realTimeEligibilityData; its getters and has method carry the
         * Legacy name.
         */
        public static final int LEGACY_REAL_TIME_ELIGIBILITY_DATA_FIELD_NUMBER = 3;

        public RealTimeEligibilityData realTimeEligibilityData;

        @Override
        public boolean hasLegacyRealTimeEligibilityData() {
            return realTimeEligibilityData != null;
        }
        @Override
        public RealTimeEligibilityData getLegacyRealTimeEligibilityData() {
            return realTimeEligibilityData == null ? RealTimeEligibilityData.getDefaultInstance() : realTimeEligibilityData;
        }
        @Override
        public Eligibility.RealTimeEligibilityDataOrBuilder getLegacyRealTimeEligibilityDataOrBuilder() {
            return getLegacyRealTimeEligibilityData();
        }

        public static final int SINGLE_ELIGIBILITY_DATA_FIELD_NUMBER = 4;

        public SingleEligibilityData singleEligibilityData;

        @Override
        public boolean hasSingleEligibilityData() {
            return singleEligibilityData != null;
        }
        @Override
        public SingleEligibilityData getSingleEligibilityData() {
            return singleEligibilityData == null ? SingleEligibilityData.getDefaultInstance() : singleEligibilityData;
        }
        @Override
        public SingleEligibilityDataOrBuilder getSingleEligibilityDataOrBuilder() {
            return getSingleEligibilityData();
        }

        /**
         * Cache of isInitialized: -1 not yet computed, 1 true, 0 false.
         */
        public byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // No required fields are checked, so the first call caches 1 and returns true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            // Fields are written in ascending field-number order and only when set;
            // getSerializedSize must add up exactly the same fields, or the length prefixes
            // written for this message will be wrong.
            if (protocolVersion != null) {
                output.writeMessage(1, getProtocolVersion());
            }
            if (liveEligibilityFlag != null) {
                output.writeMessage(2, getLiveEligibilityFlag());
            }
            if (realTimeEligibilityData != null) {
                output.writeMessage(3, getLegacyRealTimeEligibilityData());
            }
            if (singleEligibilityData != null) {
                output.writeMessage(4, getSingleEligibilityData());
            }
            // Unknown fields go last, so fields unknown to this code come back out unchanged after
            // a parse and re-serialize.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1; the cache stays valid because the message cannot change
            // after it is built.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (protocolVersion != null) {
                size += CodedOutputStream.computeMessageSize(1, getProtocolVersion());
            }
            if (liveEligibilityFlag != null) {
                size += CodedOutputStream.computeMessageSize(2, getLiveEligibilityFlag());
            }
            if (realTimeEligibilityData != null) {
                size += CodedOutputStream.computeMessageSize(3, getLegacyRealTimeEligibilityData());
            }
            if (singleEligibilityData != null) {
                size += CodedOutputStream.computeMessageSize(4, getSingleEligibilityData());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Presence is compared before values, so an unset field and a field set to the default
         * instance are not equal. Objects of another type are handed to the superclass comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EligibilityData)) {
                return super.equals(obj);
            }
            EligibilityData other = (EligibilityData) obj;

            if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
            if (hasProtocolVersion()) {
                if (!getProtocolVersion()
                    .equals(other.getProtocolVersion())) return false;
            }
            if (hasLiveEligibilityFlag() != other.hasLiveEligibilityFlag()) return false;
            if (hasLiveEligibilityFlag()) {
                if (!getLiveEligibilityFlag()
                    .equals(other.getLiveEligibilityFlag())) return false;
            }
            if (hasLegacyRealTimeEligibilityData() != other.hasLegacyRealTimeEligibilityData()) return false;
            if (hasLegacyRealTimeEligibilityData()) {
                if (!getLegacyRealTimeEligibilityData()
                    .equals(other.getLegacyRealTimeEligibilityData())) return false;
            }
            if (hasSingleEligibilityData() != other.hasSingleEligibilityData()) return false;
            if (hasSingleEligibilityData()) {
                if (!getSingleEligibilityData()
                    .equals(other.getSingleEligibilityData())) return false;
            }
            // Unknown fields take part in equality, so two messages that differ only in
            // unrecognised data are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 marks "not yet computed"; a hash that truly comes out as 0 is recomputed on each
            // call, but the result is the same.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The seed is mixed with the descriptor's hash, and then each present field is folded
            // in with its field number. Only fields that equals compares are used, so equal
            // messages get equal hashes.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasProtocolVersion()) {
                hash = ProtoHashing.HashCombiner.combine(hash, 37, PROTOCOL_VERSION_FIELD_NUMBER, 53) + getProtocolVersion().hashCode();
            }
            if (hasLiveEligibilityFlag()) {
                hash = ProtoHashing.HashCombiner.combine(hash, 37, LIVE_ELIGIBILITY_FLAG_FIELD_NUMBER, 53) + getLiveEligibilityFlag().hashCode();
            }
            if (hasLegacyRealTimeEligibilityData()) {
                hash = ProtoHashing.HashCombiner.combine(hash, 37, LEGACY_REAL_TIME_ELIGIBILITY_DATA_FIELD_NUMBER, 53) + getLegacyRealTimeEligibilityData().hashCode();
            }
            if (hasSingleEligibilityData()) {
                hash = ProtoHashing.HashCombiner.combine(hash, 37, SINGLE_ELIGIBILITY_DATA_FIELD_NUMBER, 53) + getSingleEligibilityData().hashCode();
            }
            // Unknown fields are folded in last, to match their part in equals.
            hash = (29 * hash) + unknownFields.hashCode();

            memoizedHashCode = hash;
            return hash;
        }

        public static EligibilityData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static EligibilityData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static EligibilityData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static EligibilityData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static EligibilityData parseFrom(InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        /**
         * Reads a varint length prefix and then that many bytes, so several messages can follow
         * one another on a single stream.
         */
        public static EligibilityData parseDelimitedFrom(InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }
        public static EligibilityData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static EligibilityData parseFrom(CodedInputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }
        public static EligibilityData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Eligibility.EligibilityData.Builder newBuilderForType() { return newBuilder(); }
        public static Eligibility.EligibilityData.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's set fields and unknown fields into a fresh builder.
         */
        public static Eligibility.EligibilityData.Builder newBuilder(EligibilityData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Eligibility.EligibilityData.Builder toBuilder() {
            // The default instance has nothing to copy, so an empty builder is returned without a
            // merge.
            return this == DEFAULT_INSTANCE
                ? new Eligibility.EligibilityData.Builder() : new Eligibility.EligibilityData.Builder().mergeFrom(this);
        }

        /**
         * Creates a builder tied to a parent builder, used when this message is edited as a nested
         * field of another message.
         */
        @Override
        public Eligibility.EligibilityData.Builder newBuilderForType(
            BuilderParent parent) {
            Eligibility.EligibilityData.Builder builder = new Eligibility.EligibilityData.Builder(parent);
            return builder;
        }

        /**
         * Reflective creation hook used by the protobuf runtime; returns an empty message with all
         * fields unset.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new EligibilityData();
        }

        /**
         * Shared empty message: it is what getters return for unset EligibilityData fields, and
         * the starting point of newBuilder.
         */
        public static final Eligibility.EligibilityData DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Eligibility.EligibilityData();
        }

        public static Eligibility.EligibilityData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every static parseFrom variant goes through this parser. parsePartialFrom runs the
         * parsing constructor; the AbstractParser entry points then check isInitialized, which
         * here always passes.
         */
        public static final Parser<EligibilityData>
            PARSER = new AbstractParser<EligibilityData>() {
            @Override
            public EligibilityData parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new EligibilityData(input, extensionRegistry);
            }
        };

        public static Parser<EligibilityData> parser() {
            return PARSER;
        }

        /**
         * Static access to the message type's descriptor, used for reflection and mixed into
         * hashCode.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return Eligibility.getEligibilityDataDescriptor();
        }

        @Override
        public Eligibility.EligibilityData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view of the real-time eligibility message, shared by the message and its builder;
     * each sub-message has a presence test, a getter that substitutes a default, and an OrBuilder
     * getter.
     */
    public interface RealTimeEligibilityDataOrBuilder extends MessageOrBuilder {
        boolean hasProtocolVersion();
        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();
        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        boolean hasEligibilityTransactionId();
        EligibilityTransactionId getEligibilityTransactionId();
        EligibilityTransactionIdOrBuilder getEligibilityTransactionIdOrBuilder();

        boolean hasEligibilityCheckResult();
        EligibilityCheckResult getEligibilityCheckResult();
        EligibilityCheckResultOrBuilder getEligibilityCheckResultOrBuilder();
    }

}
