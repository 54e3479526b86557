/*
 * Holds the protocol buffer message for a delete request keyed by an experiment code. The request
 * carries an optional protocol version, an experiment code string, and a one-of target that is
 * either a list of transformation names or an Empty value under the field "all". Bytes enter
 * through PARSER, which runs the stream constructor to fill the fields and the targetCase_/target_
 * pair. writeTo and getSerializedSize write them back in field-number order and skip default
 * values. Size and hash are computed once and cached, and static helpers write the raw fields
 * directly, so targetCase_ and target_ must always be changed together.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Empty;
import com.google.protobuf.EmptyOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class TransformationForExperimentCodeOuterClass {
    /**
     * Takes the first message type declared in the outer descriptor; the index must match the
     * order in which the message types are declared.
     */
    public static final Descriptors.Descriptor responseDescriptor = TransformationForExperimentCodeOuterClass
            .getDescriptor().getMessageTypes().get(0);

    /**
     * Accessor tables pair a descriptor with the reflective getters and setters of its message
     * class.
     */
    public static final GeneratedMessageV3.FieldAccessorTable transformationForExperimentCodeFieldAccessorTable;

    public static final Descriptors.Descriptor transformationsForExperimentCodeDescriptor;

    public static final GeneratedMessageV3.FieldAccessorTable transformationsForExperimentCodeFieldAccessorTable;

    public static final Descriptors.Descriptor badRequestDescriptor;

    public static final GeneratedMessageV3.FieldAccessorTable badRequestAccessorTable;

    public static final Descriptors.Descriptor thirdDescriptor;

    public static final GeneratedMessageV3.FieldAccessorTable auxiliaryFieldAccessorTable;

    public static final Descriptors.Descriptor protocolVersionDescriptor;

    public static final Descriptors.Descriptor deleteRequestDescriptor;

    public static final GeneratedMessageV3.FieldAccessorTable deleteRequestAccessorTable;

    /**
     * Read-side view shared by the message and its builder. The has methods report presence: for
     * protocol version that means a non-null message, and for the two target fields it means the
     * one-of case is 3 or 4. Each get method returns a default instance, never null, when its
     * field is absent.
     */
    public interface DeleteTransformationForExperimentCodeRequestOrBuilder extends MessageOrBuilder {
        boolean hasProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        String getExperimentCode();

        ByteString getExperimentCodeBytes();

        boolean hasTransformationsForExperimentCode();

        TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode getTransformationsForExperimentCode();

        TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCodeOrBuilder getTransformationsForExperimentCodeOrBuilder();

        boolean hasAll();

        Empty getAll();

        EmptyOrBuilder getAllOrBuilder();

        TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest.TargetCase getTargetCase();
    }

    public static final class DeleteTransformationForExperimentCodeRequest extends GeneratedMessageV3 implements DeleteTransformationForExperimentCodeRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * One-of discriminator: 0 means no target, 3 means target_ holds a
         * TransformationsForExperimentCode, and 4 means it holds an Empty. Getters cast target_ on
         * the strength of this value alone.
         */
        public int targetCase_ = 0;

        /**
         * Holds whichever one-of member is set; its runtime type must match targetCase_, or the
         * casts in the getters, writeTo and equals throw ClassCastException.
         */
        public Object target_;

        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;

        /**
         * Null means the field is absent, which is how hasProtocolVersion and writeTo tell set
         * from unset.
         */
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

        public static final int EXPERIMENT_CODE_FIELD_NUMBER = 2;

        /**
         * Holds either a String or a UTF-8 ByteString. Each accessor converts to the form it needs
         * and caches that form here, so the field changes type across reads. Volatile makes each
         * swap visible to other threads.
         */
        public volatile Object experimentCode_;

        public static final int TRANSFORMATIONS_FOR_EXPERIMENT_CODE_FIELD_NUMBER = 3;

        public static final int ALL_FIELD_NUMBER = 4;

        /**
         * Tri-state cache: -1 means not yet checked, 0 means not initialized, 1 means initialized.
         */
        public byte memoizedIsInitialized = -1;

        public static final DeleteTransformationForExperimentCodeRequest defaultInstance = new DeleteTransformationForExperimentCodeRequest();

        /**
         * Every parseFrom overload funnels into this parser, which builds the message through the
         * stream constructor below.
         */
        public static final Parser<DeleteTransformationForExperimentCodeRequest> PARSER = new AbstractParser<DeleteTransformationForExperimentCodeRequest>() {
            @Override
            public DeleteTransformationForExperimentCodeRequest parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DeleteTransformationForExperimentCodeRequest(input, extensionRegistry);
            }
        };

        /**
         * Read-side view of a repeated string field; index must lie in 0 to count minus 1.
         */
        public interface TransformationsForExperimentCodeOrBuilder extends MessageOrBuilder {
            String getTransformationName(int index);

            ByteString getTransformationNameBytes(int index);

            int getTransformationNameCount();

            List<String> getTransformationNameList();
        }

        public DeleteTransformationForExperimentCodeRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts the experiment code as the empty string so that a message with no field 2 reads
         * as "" and never as null.
         */
        public DeleteTransformationForExperimentCodeRequest() {
            this.experimentCode_ = "";
        }

        /**
         * Reads tags until the stream ends (tag 0) or an end-group tag stops parseUnknownField.
         * Each tag packs (field number << 3) | wire type. Wire type 2 is length-delimited, so 10
         * is field 1, 18 is field 2, 26 is field 3 and 34 is field 4. Any other tag goes into the
         * unknown field set, so it survives a later writeTo.
         */
        public DeleteTransformationForExperimentCodeRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is refused here, before any byte is read.
            if (extensionRegistry == null)
                throw new NullPointerException();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
                            // If field 1 repeats, the new occurrence is merged into the earlier
                            // one and does not replace it. For example, a version set first and a
                            // second chunk that sets only another subfield give a message with
                            // both.
                            if (this.protocolVersion_ != null)
                                subBuilder = this.protocolVersion_.toBuilder();
                            this.protocolVersion_ = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.protocolVersion_);
                                this.protocolVersion_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18:
                            // Fails the whole parse with InvalidProtocolBufferException when the
                            // bytes are not valid UTF-8.
                            this.experimentCode_ = input.readStringRequireUtf8();
                            break;
                        case 26: {
                            TransformationsForExperimentCode.Builder subBuilder = null;
                            // Merges only when the one-of already holds this same member. If field
                            // 4 came first, targetCase_ is 4, nothing is merged and field 3
                            // replaces it, so the last target on the wire wins.
                            if (this.targetCase_ == 3)
                                subBuilder = ((TransformationsForExperimentCode)this.target_).toBuilder();
                            this.target_ = input.readMessage(TransformationsForExperimentCode.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((TransformationsForExperimentCode)this.target_);
                                this.target_ = subBuilder.buildPartial();
                            }
                            this.targetCase_ = 3;
                            break;
                        }
                        case 34: {
                            Empty.Builder subBuilder = null;
                            // Same last-wins rule as field 3: an earlier field 3 is dropped when
                            // field 4 follows.
                            if (this.targetCase_ == 4)
                                subBuilder = ((Empty)this.target_).toBuilder();
                            this.target_ = input.readMessage(Empty.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((Empty)this.target_);
                                this.target_ = subBuilder.buildPartial();
                            }
                            this.targetCase_ = 4;
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so callers can inspect what
                // was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the unfinished message attached to an
                // exception also carries the unknown fields read so far.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public boolean hasProtocolVersion() {
            return (this.protocolVersion_ != null);
        }

        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            return (this.protocolVersion_ == null) ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : this.protocolVersion_;
        }

        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return getProtocolVersion();
        }

        /**
         * Decodes lazily: after parsing the field holds a String, but a ByteString set through
         * setRawExperimentCode is decoded on first read and the String replaces it.
         */
        public String getExperimentCode() {
            Object ref = this.experimentCode_;
            if (ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.experimentCode_ = s;
            return s;
        }

        /**
         * Reverse of getExperimentCode: encodes the String once and caches the bytes. writeTo and
         * getSerializedSize both call this, so after serialization the field holds a ByteString.
         */
        public ByteString getExperimentCodeBytes() {
            Object ref = this.experimentCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.experimentCode_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public boolean hasTransformationsForExperimentCode() {
            return (this.targetCase_ == 3);
        }

        /**
         * Both this and the OrBuilder variant return the shared default instance when the one-of
         * is on another case or unset.
         */
        public TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode getTransformationsForExperimentCode() {
            if (this.targetCase_ == 3)
                return (TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode)this.target_;
            return TransformationsForExperimentCode.getDefaultInstance();
        }

        public TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCodeOrBuilder getTransformationsForExperimentCodeOrBuilder() {
            if (this.targetCase_ == 3)
                return (TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode)this.target_;
            return TransformationsForExperimentCode.getDefaultInstance();
        }

        public boolean hasAll() {
            return (this.targetCase_ == 4);
        }

        public Empty getAll() {
            if (this.targetCase_ == 4)
                return (Empty)this.target_;
            return Empty.getDefaultInstance();
        }

        public EmptyOrBuilder getAllOrBuilder() {
            if (this.targetCase_ == 4)
                return (Empty)this.target_;
            return Empty.getDefaultInstance();
        }

        /**
         * Returns null if targetCase_ holds a number other than 0, 3 or 4. That can only happen
         * through setTargetCase, and equals then fails on the null.
         */
        public TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest.TargetCase getTargetCase() {
            return TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest.TargetCase.forNumber(this.targetCase_);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Binds the reflection table to this class and its Builder on first use; later calls reuse
         * the bound table.
         */
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TransformationForExperimentCodeOuterClass.getDeleteRequestAccessorTable()
                    .ensureFieldAccessorsInitialized(DeleteTransformationForExperimentCodeRequest.class, Builder.class);
        }

        /**
         * The message has no required fields, so the first call always records 1 and later calls
         * return the cached answer.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field number and then the unknown fields. A proto3 string
         * equal to "" is skipped, so an unset code and an empty one give the same bytes. Only the
         * one-of member named by targetCase_ is written.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.protocolVersion_ != null)
                output.writeMessage(1, getProtocolVersion());
            if (!getExperimentCodeBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 2, this.experimentCode_);
            if (this.targetCase_ == 3)
                output.writeMessage(3, (TransformationsForExperimentCode)this.target_);
            if (this.targetCase_ == 4)
                output.writeMessage(4, (Empty)this.target_);
            this.unknownFields.writeTo(output);
        }

        /**
         * Computes the size with the same skip rules as writeTo and caches it in memoizedSize,
         * where -1 means not computed. Later calls return the cached value even if the static
         * setters have changed fields since then.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if (this.protocolVersion_ != null)
                size += CodedOutputStream.computeMessageSize(1, getProtocolVersion());
            if (!getExperimentCodeBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(2, this.experimentCode_);
            if (this.targetCase_ == 3)
                size += CodedOutputStream.computeMessageSize(3, (TransformationsForExperimentCode)this.target_);
            if (this.targetCase_ == 4)
                size += CodedOutputStream.computeMessageSize(4, (Empty)this.target_);
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        /**
         * Objects of other types fall back to the superclass comparison. For this type, protocol
         * version presence must match first, so an absent version never equals a set default
         * version. The target is compared only for the active case, after the cases themselves
         * match.
         */
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof DeleteTransformationForExperimentCodeRequest))
                return super.equals(obj);
            DeleteTransformationForExperimentCodeRequest other = (DeleteTransformationForExperimentCodeRequest)obj;
            if (hasProtocolVersion() != other.hasProtocolVersion())
                return false;
            if (hasProtocolVersion() && !getProtocolVersion().equals(other.getProtocolVersion()))
                return false;
            if (!getExperimentCode().equals(other.getExperimentCode()))
                return false;
            if (!getTargetCase().equals(other.getTargetCase()))
                return false;
            switch (this.targetCase_) {
                case 3:
                    if (!getTransformationsForExperimentCode().equals(other.getTransformationsForExperimentCode()))
                        return false;
                    break;
                case 4:
                    if (!getAll().equals(other.getAll()))
                        return false;
                    break;
            }
            if (!this.unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0)
                return this.memoizedHashCode;
            // 779 is 19 times 41. Starting from the descriptor hash plus this constant keeps
            // messages of different types apart even when their fields hash the same.
            int hash = getDescriptor().hashCode() + 779;
            if (hasProtocolVersion()) {
                hash = ProtoHashing.HashCombiner.combine(hash, 37, 1, 53);
                hash += getProtocolVersion().hashCode();
            }
            // The experiment code is hashed whether or not it is empty, matching equals, which
            // always compares it.
            hash = ProtoHashing.HashCombiner.combine(hash, 37, 2, 53);
            hash += getExperimentCode().hashCode();
            switch (this.targetCase_) {
                case 3:
                    hash = ProtoHashing.HashCombiner.combine(hash, 37, 3, 53);
                    hash += getTransformationsForExperimentCode().hashCode();
                    break;
                case 4:
                    hash = ProtoHashing.HashCombiner.combine(hash, 37, 4, 53);
                    hash += getAll().hashCode();
                    break;
            }
            // The result is cached in memoizedHashCode, where 0 means not computed, so a hash that
            // happens to come out as 0 is recomputed on every call.
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static DeleteTransformationForExperimentCodeRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeleteTransformationForExperimentCodeRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeleteTransformationForExperimentCodeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeleteTransformationForExperimentCodeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeleteTransformationForExperimentCodeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeleteTransformationForExperimentCodeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeleteTransformationForExperimentCodeRequest parseFrom(InputStream input) throws IOException {
            // The InputStream overloads rethrow plain I/O failures as IOException rather than
            // wrapping them in InvalidProtocolBufferException.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DeleteTransformationForExperimentCodeRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DeleteTransformationForExperimentCodeRequest parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can share one stream.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DeleteTransformationForExperimentCodeRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DeleteTransformationForExperimentCodeRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DeleteTransformationForExperimentCodeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        // Static accessors for the message's fields and protected helpers.
        public static Object setTarget(DeleteTransformationForExperimentCodeRequest request, Object target) {
            // Writes the one-of value without touching targetCase_. Pair each call with
            // setTargetCase, for example target set to an Empty with case 4, or later reads cast
            // to the wrong type.
            request.target_ = target;
            return target;
        }

        /**
         * Accepts any int, but only 0, 3 and 4 map to a TargetCase. Any other value makes
         * getTargetCase return null.
         */
        public static int setTargetCase(DeleteTransformationForExperimentCodeRequest request, int targetCase) {
            request.targetCase_ = targetCase;
            return targetCase;
        }

        public static UnknownFieldSet unknownFieldsOf(DeleteTransformationForExperimentCodeRequest request) {
            return request.unknownFields;
        }

        public static Parser rawParser() {
            return PARSER;
        }

        /**
         * Throws IllegalArgumentException when the bytes are not valid UTF-8. This lets a caller
         * check raw bytes before storing them through setRawExperimentCode.
         */
        public static void checkUtf8(ByteString bytes) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
        }

        public static boolean shouldAlwaysUseFieldBuilders() { return GeneratedMessageV3.alwaysUseFieldBuilders; }

        /**
         * Storing null marks protocol version as absent. Size and hash already cached are not
         * cleared by this or the other raw setters.
         */
        public static ProtocolVersionOuterClass.ProtocolVersion setProtocolVersion(DeleteTransformationForExperimentCodeRequest request,
                ProtocolVersionOuterClass.ProtocolVersion protocolVersion) {
            request.protocolVersion_ = protocolVersion;
            return protocolVersion;
        }

        public static Object getRawExperimentCode(DeleteTransformationForExperimentCodeRequest request) {
            return request.experimentCode_;
        }

        /**
         * Must be given a String or a ByteString, since the accessors cast to one of those two
         * types.
         */
        public static Object setRawExperimentCode(DeleteTransformationForExperimentCodeRequest request, Object experimentCode) {
            request.experimentCode_ = experimentCode;
            return experimentCode;
        }

        public static DeleteTransformationForExperimentCodeRequest getDefaultInstance() { return defaultInstance; }

        public static final Descriptors.Descriptor getDescriptor() { return TransformationForExperimentCodeOuterClass.getDeleteTransformationForExperimentCodeRequestDescriptor(); }

        /**
         * Gives the protobuf runtime a fresh empty message with the experiment code preset to "".
         */
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) { return new DeleteTransformationForExperimentCodeRequest(); }

        public static Parser<DeleteTransformationForExperimentCodeRequest> parser() { return PARSER; }

        public Parser<DeleteTransformationForExperimentCodeRequest> getParserForType() { return PARSER; }

        public DeleteTransformationForExperimentCodeRequest getDefaultInstanceForType() { return defaultInstance; }

        /**
         * Maps one-of field numbers to cases, with TARGET_NOT_SET standing for 0.
         */
        public enum TargetCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
            TRANSFORMATIONS_FOR_EXPERIMENT_CODE(3),

            ALL(4),
            TARGET_NOT_SET(0);

            private final int value;

            TargetCase(int value) {
                this.value = value;
            }
            @Deprecated
            public static TargetCase valueOf(int value) { return forNumber(value); }

            /**
             * Returns null for any number other than 0, 3 or 4; for example, 5 gives null and not
             * TARGET_NOT_SET.
             */
            public static TargetCase forNumber(int value) {
                switch (value) {
                    case 0:
                        return TARGET_NOT_SET;
                    case 3:
                        return TRANSFORMATIONS_FOR_EXPERIMENT_CODE;
                    case 4:
                        return ALL;
                }
                return null;
            }

            public int getNumber() { return this.value; }
        }

        /**
         * Starts from the default instance; its toBuilder returns a new Builder without merging
         * anything.
         */
        public static Builder newBuilder() { return defaultInstance.toBuilder(); }

        public Builder newBuilderForType() { return newBuilder(); }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) { return new Builder(parent); }

        /**
         * Copies the prototype into a fresh builder by merging it over the default values.
         */
        public static Builder newBuilder(DeleteTransformationForExperimentCodeRequest prototype) { return defaultInstance.toBuilder().mergeFrom(prototype); }

        /**
         * Merges this message's fields into the new builder only when this is not the shared
         * default instance.
         */
        public Builder toBuilder() { return (this == defaultInstance) ? new Builder() : (new Builder()).mergeFrom(this); }
    }
}
