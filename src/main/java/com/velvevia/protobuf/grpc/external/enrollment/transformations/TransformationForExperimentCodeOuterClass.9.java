/*
 * Defines a protocol-buffer response message with an optional protocol-version submessage in field
 * 1 and a oneof named response whose only member is a bad-request error in field 2. Bytes come in
 * through the parseFrom and parseDelimitedFrom overloads, or through the stream constructor, which
 * reads tags until end of input. The result is read through has/get accessors, and writeTo and
 * getSerializedSize serialize it back. Builders start from the shared DEFAULT_INSTANCE. The
 * serialized size and hash code are cached on the instance after their first computation, which
 * relies on the message not changing after it is built.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TransformationForExperimentCodeOuterClass {
    /**
     * Resolves the message descriptor as the first message type declared in the file descriptor,
     * so it depends on the order of declarations in the schema.
     */
    public static final Descriptors.Descriptor transformationForExperimentCodeDescriptor = getDescriptor()
            .getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable transformationForExperimentCodeFieldAccessorTable;
    public static final Descriptors.Descriptor secondMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
    public static final Descriptors.Descriptor thirdMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
    public static final Descriptors.Descriptor fourthMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fourthMessageFieldAccessorTable;

    /**
     * Read-only view shared by the message and its builder, so callers can inspect either one
     * through the same accessors.
     */
    public interface CreateTransformationForExperimentCodeResponseOrBuilder extends
            MessageOrBuilder {
        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        ErrorMessageOuterClass.BadRequest getBadRequest();

        ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

        boolean hasProtocolVersion();

        CreateTransformationForExperimentCodeResponse.ResponseCase getResponseCase();

        boolean hasBadRequest();
    }

    /**
     * Immutable message value; field 1 is held in protocolVersion_, and the oneof is held as a
     * case number plus an untyped payload.
     */
    public static final class CreateTransformationForExperimentCodeResponse extends
            GeneratedMessageV3 implements CreateTransformationForExperimentCodeResponseOrBuilder {
        /**
         * Shared empty message that newBuilder and toBuilder start from and that default getters
         * return.
         */
        public static final CreateTransformationForExperimentCodeResponse DEFAULT_INSTANCE = new CreateTransformationForExperimentCodeResponse();
        /**
         * Oneof discriminator: 0 means nothing is set and 2 means response_ holds a BadRequest;
         * the has and get methods test it before casting response_.
         */
        public int responseCase_;
        /**
         * Cached result of isInitialized: -1 means not yet computed and 1 means initialized.
         */
        public byte memoizedIsInitialized;
        /**
         * Oneof payload, meaningful only when responseCase_ is 2; it is cast to BadRequest
         * wherever it is read.
         */
        public Object response_;
        /**
         * Null means field 1 is absent; hasProtocolVersion, writeTo and getSerializedSize all test
         * for null rather than comparing against a default value.
         */
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

        /**
         * Maps the oneof's case numbers to constants, where the number is the protobuf field
         * number of the set member, or 0 when no member is set.
         */
        public enum ResponseCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
            BAD_REQUEST(2),
            RESPONSE_NOT_SET(0);
            private final int value;

            private ResponseCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static ResponseCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number other than 0 or 2, so getResponseCase yields null if
             * responseCase_ holds some other value.
             */
            public static ResponseCase forNumber(int value) {
                switch (value) {
                    case 0:
                        return RESPONSE_NOT_SET;
                    case 2:
                        return BAD_REQUEST;
                    default:
                        return null;
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        public static Parser<CreateTransformationForExperimentCodeResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<CreateTransformationForExperimentCodeResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Like the other parse helpers, this delegates to PARSER; the parseWithIOException
         * variants let plain IOExceptions through instead of wrapping them.
         */
        public static CreateTransformationForExperimentCodeResponse parseFrom(
                CodedInputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static CreateTransformationForExperimentCodeResponse parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TransformationForExperimentCodeOuterClass.getCreateTransformationForExperimentCodeResponseDescriptor();
        }

        /**
         * The accessor table is bound lazily to this class and its Builder on first use, which
         * reflection-based field access needs.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TransformationForExperimentCodeOuterClass.getCreateResponseFieldAccessorTable().ensureFieldAccessorsInitialized(
                    CreateTransformationForExperimentCodeResponse.class,
                    CreateTransformationForExperimentCodeResponse.Builder.class);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new CreateTransformationForExperimentCodeResponse();
        }

        /**
         * Starts with no oneof member set and the initialization check not yet cached.
         */
        public CreateTransformationForExperimentCodeResponse() {
            this.responseCase_ = 0;
            this.memoizedIsInitialized = (byte) -1;
        }

        public CreateTransformationForExperimentCodeResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Reads fields one tag at a time; a repeated field 1 or field 2 is merged into the value
         * already read instead of replacing it, following protobuf rules for embedded messages.
         */
        public CreateTransformationForExperimentCodeResponse(CodedInputStream input,
                                                             ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // The registry is required even though this message reads no extensions, because it is
            // passed on to the submessage parsers.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input has ended.
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                        // submessage.
                        case 10: {
                            ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
                            // If field 1 already appeared, keeping a builder of the earlier value
                            // lets the new occurrence be merged on top of it.
                            if (this.protocolVersion_ != null) {
                                subBuilder = this.protocolVersion_.toBuilder();
                            }
                            this.protocolVersion_ = input.readMessage(
                                    ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.protocolVersion_);
                                this.protocolVersion_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2).
                        case 18: {
                            ErrorMessageOuterClass.BadRequest.Builder subBuilder2 = null;
                            // Merges only if the oneof already holds a BadRequest; otherwise the
                            // new value replaces whatever response_ held.
                            if (this.responseCase_ == 2) {
                                subBuilder2 = ((ErrorMessageOuterClass.BadRequest) this.response_).toBuilder();
                            }
                            this.response_ = input.readMessage(ErrorMessageOuterClass.BadRequest.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom((ErrorMessageOuterClass.BadRequest) this.response_);
                                this.response_ = subBuilder2.buildPartial();
                            }
                            // Set after the read, so a failed read leaves the previous case number
                            // in place.
                            this.responseCase_ = 2;
                            break;
                        }
                        default:
                            // Unrecognized tags are kept in unknownFields; parseUnknownField
                            // returns false on an end-group tag, which also stops the loop.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly built message so a caller can inspect what was read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Wraps other I/O failures so the constructor throws only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even the unfinished message passed with an
                // exception has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static CreateTransformationForExperimentCodeResponse parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CreateTransformationForExperimentCodeResponse parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CreateTransformationForExperimentCodeResponse parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CreateTransformationForExperimentCodeResponse parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The default instance has nothing to copy, so it returns an empty builder without
         * merging.
         */
        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        /**
         * Yields a builder holding a copy of the prototype's fields, obtained by merging it into
         * an empty builder.
         */
        public static Builder newBuilder(CreateTransformationForExperimentCodeResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static CreateTransformationForExperimentCodeResponse parseFrom(
                ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CreateTransformationForExperimentCodeResponse parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes, so several messages can be read
         * one after another from a single stream.
         */
        public static CreateTransformationForExperimentCodeResponse parseDelimitedFrom(
                InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CreateTransformationForExperimentCodeResponse parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CreateTransformationForExperimentCodeResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static CreateTransformationForExperimentCodeResponse parseFrom(
                InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(
                    PARSER, input);
        }

        public static CreateTransformationForExperimentCodeResponse parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(
                    PARSER, input, extensionRegistry);
        }

        /**
         * Used when this message is nested in a parent builder, so that changes can notify the
         * parent.
         */
        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public CreateTransformationForExperimentCodeResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasProtocolVersion() {
            return this.protocolVersion_ != null;
        }

        /**
         * Never returns null; if field 1 is absent it returns the ProtocolVersion default
         * instance, so use hasProtocolVersion to tell absence from an empty value.
         */
        @Override
        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            return this.protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : this.protocolVersion_;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return getProtocolVersion();
        }

        @Override
        public boolean hasBadRequest() {
            return this.responseCase_ == 2;
        }

        /**
         * Returns the BadRequest default instance when the oneof holds nothing, so callers should
         * check hasBadRequest or getResponseCase first.
         */
        @Override
        public ErrorMessageOuterClass.BadRequest getBadRequest() {
            if (this.responseCase_ == 2) {
                return (ErrorMessageOuterClass.BadRequest) this.response_;
            }
            return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }

        @Override
        public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
            if (this.responseCase_ == 2) {
                return (ErrorMessageOuterClass.BadRequest) this.response_;
            }
            return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }

        @Override
        public ResponseCase getResponseCase() {
            return ResponseCase.forNumber(this.responseCase_);
        }

        /**
         * The message declares no required fields, so the first call caches 1 and returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes field 1 before field 2, then appends the unknown fields, so getSerializedSize
         * must count the same parts.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.protocolVersion_ != null) {
                output.writeMessage(1, getProtocolVersion());
            }
            if (this.responseCase_ == 2) {
                output.writeMessage(2, (ErrorMessageOuterClass.BadRequest) this.response_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Sums the tag, length prefix and body of each present field, plus the unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            // -1 is the not-yet-computed marker; any other value is a cached size, which is
            // correct only because the instance is immutable.
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.protocolVersion_ != null) {
                // Field 1 is the first part counted, so its size starts the running total from
                // zero.
                size = 0 + CodedOutputStream.computeMessageSize(1, getProtocolVersion());
            }
            if (this.responseCase_ == 2) {
                size += CodedOutputStream.computeMessageSize(2, (ErrorMessageOuterClass.BadRequest) this.response_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when they agree on field 1 presence and value, the oneof case,
         * the BadRequest payload when the case is 2, and the unknown fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of other types are handed to the superclass comparison.
            if (!(obj instanceof CreateTransformationForExperimentCodeResponse)) {
                return super.equals(obj);
            }
            CreateTransformationForExperimentCodeResponse other = (CreateTransformationForExperimentCodeResponse) obj;
            if (hasProtocolVersion() != other.hasProtocolVersion()) {
                return false;
            }
            if (hasProtocolVersion() && !getProtocolVersion().equals(other.getProtocolVersion())) {
                return false;
            }
            // Comparing cases first means that a BadRequest-holding message and an empty one
            // differ, even though getBadRequest returns a default instance for the empty one.
            if (!getResponseCase().equals(other.getResponseCase())) {
                return false;
            }
            // The payload is compared only for case 2; when neither side has a member set, the
            // case check alone decides.
            if (this.responseCase_ == 2 && !getBadRequest().equals(other.getBadRequest())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        /**
         * Combines the descriptor, each present field and the unknown fields in a fixed order; for
         * each field the running hash h becomes ((h * 37) + fieldNumber) * 53 + valueHash.
         */
        @Override
        public int hashCode() {
            int hash;
            int hash2;
            int hash3;
            int i = this.memoizedHashCode;
            // 0 means not yet computed, so a message whose hash works out to 0 is rehashed on
            // every call.
            if (i != 0) {
                return i;
            }
            // Seeds the hash with the message type, so equal field values in different message
            // types hash differently.
            hash = getDescriptor().hashCode() + 779;
            if (hasProtocolVersion()) {
                // Mixing in field number 1 keeps field 1's contribution apart from field 2's, even
                // when both submessages hash alike.
                hash = (((hash * 37) + 1) * 53) + getProtocolVersion().hashCode();
            }
            // Only case 2 adds to the hash; with no member set, the hash skips the oneof entirely.
            switch (this.responseCase_) {
                case 2:
                    hash2 = ((hash * 37) + 2) * 53;
                    hash3 = getBadRequest().hashCode();
                    hash = hash2 + hash3;
                    break;
            }
            // Unknown fields are mixed in last, using multiplier 29.
            hash2 = hash * 29;
            hash3 = this.unknownFields.hashCode();
            hash3 = hash2 + hash3;
            this.memoizedHashCode = hash3;
            return hash3;
        }
    }
}
