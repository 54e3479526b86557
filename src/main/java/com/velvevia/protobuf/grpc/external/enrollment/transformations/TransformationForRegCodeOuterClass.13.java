/*
 * Defines a protobuf request message holding an optional nested ProtocolVersion, an int32
 * priority, a transformation name and a repeated list of regCodes strings, plus the read-accessor
 * interface it implements. Bytes enter through the static parseFrom methods, which hand them to
 * PARSER, or through the stream constructor, which reads tags until the end of input and fills the
 * fields. writeTo and getSerializedSize walk the same four fields in field-number order to encode
 * them again. String fields cache either their decoded text or their UTF-8 bytes, and the
 * serialized size and hash code are memoized after the first call.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Outer holder class whose nested types describe the request message and expose static descriptor
 * and accessor tables for it.
 */
public final class TransformationForRegCodeOuterClass {

    public static final GeneratedMessageV3.FieldAccessorTable firstMessageAccessorTable;
    public static final Descriptors.Descriptor secondMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondMessageAccessorTable;
    public static final Descriptors.Descriptor thirdMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable thirdMessageAccessorTable;
    public static final Descriptors.Descriptor fourthMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fourthMessageAccessorTable;
    public static final Descriptors.Descriptor fifthMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fifthMessageAccessorTable;
    public static final Descriptors.Descriptor sixthMessageDescriptor;

    /**
     * Read-only accessors shared by the message and its builder, so code can read either without
     * caring which it holds; getProtocolVersion never returns null, and hasProtocolVersion is the
     * only way to tell an unset nested message from an empty one.
     */
    public interface CreateTransformationForRegCodeRequestOrBuilder extends MessageOrBuilder {

        boolean hasProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        int getPriority();

        String getTransformationName();

        ByteString
        getTransformationNameBytes();

        List<String>
        getRegCodesList();

        int getRegCodesCount();

        String getRegCodes(int index);

        ByteString
        getRegCodesBytes(int index);
    }

    public static final class CreateTransformationForRegCodeRequest extends
            GeneratedMessageV3 implements
            CreateTransformationForRegCodeRequestOrBuilder {
        // Use CreateTransformationForRegCodeRequest.newBuilder() to construct.
        public CreateTransformationForRegCodeRequest(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Sets proto3 defaults; regCodes_ starts as the shared EMPTY list, which is why the
         * parsing constructor must swap in a fresh list before its first add.
         */
        public CreateTransformationForRegCodeRequest() {
            transformationName_ = "";
            regCodes_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return unknownFields;
        }
        /**
         * Decodes one message straight from the wire, dispatching on each tag, which is the field
         * number shifted left by three OR'd with the wire type.
         */
        public CreateTransformationForRegCodeRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0 records that regCodes_ has been replaced by a private mutable list during this
            // parse.
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 is returned at end of input, so the loop ends cleanly.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised fields are kept in unknownFields so they survive a
                            // re-serialize; a false result, such as on an end-group tag, stops the
                            // loop.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1<<3|2). If field 1 appears more
                        // than once, the new value is merged into the earlier one rather than
                        // replacing it, which matches protobuf's rule for repeated embedded
                        // messages.
                        case 10: {
                            ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
                            if (protocolVersion_ != null) {
                                subBuilder = protocolVersion_.toBuilder();
                            }
                            protocolVersion_ = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(protocolVersion_);
                                protocolVersion_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 16 is field 2 as a varint (2<<3|0); a later occurrence simply
                        // overwrites an earlier one.
                        case 16: {

                            priority_ = input.readInt32();
                            break;
                        }
                        // Tag 26 is field 3 (3<<3|2); invalid UTF-8 makes readStringRequireUtf8
                        // throw instead of storing a damaged string.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            transformationName_ = s;
                            break;
                        }
                        // Tag 34 is field 4 (4<<3|2); each occurrence appends one element, so
                        // duplicates are kept in wire order.
                        case 34: {
                            String s = input.readStringRequireUtf8();
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                regCodes_ = new com.google.protobuf.LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            regCodes_.add(s);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so a caller can inspect
                // what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped so callers see a single exception type.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs even when parsing fails, freezing the list and unknown fields so the
                // message cannot be modified through its getters afterwards.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    regCodes_ = regCodes_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return TransformationForRegCodeOuterClass.getCreateTransformationForRegCodeRequestDescriptor();
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds reflection accessors to this class and its Builder on first use; later calls
            // reuse the already initialised table.
            return TransformationForRegCodeOuterClass.getCreateTransformationForRegCodeRequestFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            CreateTransformationForRegCodeRequest.class, Builder.class);
        }

        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

        @Override
        public boolean hasProtocolVersion() {
            // Presence is tracked by null, because a message-typed field has no default value that
            // could mark it unset.
            return protocolVersion_ != null;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            // An unset field reads as the default instance, so callers can chain getters without
            // null checks.
            return protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return getProtocolVersion();
        }

        public int priority_;

        @Override
        public int getPriority() {
            return priority_;
        }

        // Holds either a String or a ByteString; converted lazily on access.
        public volatile Object transformationName_;

        @Override
        public String getTransformationName() {
            // Bytes from the parser are decoded once and the String replaces them, so later calls
            // skip the UTF-8 decode.
            Object ref = transformationName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                transformationName_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getTransformationNameBytes() {
            // The reverse cache: encoding happens once and later byte reads and writeTo reuse the
            // stored ByteString.
            Object ref = transformationName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                transformationName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public com.google.protobuf.LazyStringList regCodes_;

        @Override
        public com.google.protobuf.ProtocolStringList
        getRegCodesList() {
            // Returns the backing list itself. After parsing it is an unmodifiable view, and on a
            // default-constructed message it is the shared EMPTY list.
            return regCodes_;
        }

        @Override
        public int getRegCodesCount() {
            return regCodes_.size();
        }

        @Override
        public String getRegCodes(int index) {
            // index must lie between zero and getRegCodesCount() minus one.
            return regCodes_.get(index);
        }

        @Override
        public ByteString
        getRegCodesBytes(int index) {
            return regCodes_.getByteString(index);
        }

        /**
         * -1 means not yet checked, 1 means initialised and 0 means not.
         */
        public byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The message has no required fields, so the first check stores 1 and returns true,
            // and later calls return from the cached byte.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Proto3 defaults (unset message, 0, empty string, empty list) produce no bytes, so a
            // default instance encodes to zero bytes apart from any unknown fields.
            if (protocolVersion_ != null) {
                output.writeMessage(1, getProtocolVersion());
            }
            if (priority_ != 0) {
                output.writeInt32(2, priority_);
            }
            if (!getTransformationNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, transformationName_);
            }
            for (int i = 0; i < regCodes_.size(); i++) {
                // getRaw writes each element in whatever form is cached, without forcing a String
                // decode.
                GeneratedMessageV3.writeString(output, 4, regCodes_.getRaw(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            // memoizedSize of -1 means not yet computed, so the size is worked out once per
            // instance.
            if (size != -1) return size;

            size = 0;
            if (protocolVersion_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getProtocolVersion());
            }
            if (priority_ != 0) {
                // For example, priority 5 costs one tag byte plus one varint byte, which is 2
                // bytes, while any negative value is sign-extended to a 10-byte varint, which is
                // 11 bytes.
                size += CodedOutputStream
                        .computeInt32Size(2, priority_);
            }
            if (!getTransformationNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, transformationName_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < regCodes_.size(); i++) {
                    dataSize += computeStringSizeNoTag(regCodes_.getRaw(i));
                }
                size += dataSize;
                // Every element carries a one-byte tag (34 fits in a single varint byte). For
                // example, ["ab","c"] gives a dataSize of (1+2)+(1+1)=5 from length prefixes and
                // bytes, plus 2 tag bytes, for 7 in total.
                size += 1 * getRegCodesList().size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CreateTransformationForRegCodeRequest)) {
                // Objects of another type fall back to the base class comparison rather than
                // returning false directly.
                return super.equals(obj);
            }
            CreateTransformationForRegCodeRequest other = (CreateTransformationForRegCodeRequest) obj;

            // Presence is compared first, so an unset protocol version never equals an explicitly
            // set empty one.
            if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
            if (hasProtocolVersion()) {
                if (!getProtocolVersion()
                        .equals(other.getProtocolVersion())) return false;
            }
            if (getPriority()
                    != other.getPriority()) return false;
            if (!getTransformationName()
                    .equals(other.getTransformationName())) return false;
            if (!getRegCodesList()
                    .equals(other.getRegCodesList())) return false;
            // Unknown fields take part in equality, so two messages with identical known fields
            // can still differ.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means no hash has been cached yet, and the computed value is stored for later
            // calls.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasProtocolVersion()) {
                // Each field mixes in its number and then its value, so equal values in different
                // fields hash differently. The repeated field is skipped when empty, keeping the
                // result consistent with equals.
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getProtocolVersion().hashCode();
            }
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getPriority();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getTransformationName().hashCode();
            if (getRegCodesCount() > 0) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getRegCodesList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-array, ByteString and ByteBuffer overloads throw InvalidProtocolBufferException
         * on bad input. The stream overloads go through parseWithIOException so that plain I/O
         * errors reach the caller as IOException.
         */
        public static CreateTransformationForRegCodeRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static CreateTransformationForRegCodeRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static CreateTransformationForRegCodeRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static CreateTransformationForRegCodeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static CreateTransformationForRegCodeRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static CreateTransformationForRegCodeRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static CreateTransformationForRegCodeRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then exactly that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static CreateTransformationForRegCodeRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static CreateTransformationForRegCodeRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static CreateTransformationForRegCodeRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(CreateTransformationForRegCodeRequest prototype) {
            // Starts from an empty builder and copies in every field set on prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            // Gives the runtime a blank instance carrying the no-argument constructor's defaults.
            return new CreateTransformationForRegCodeRequest();
        }

        /**
         * Shared empty message returned by getDefaultInstance and getProtocolVersion-style
         * fallbacks; it is created once when the class loads.
         */
        public static final CreateTransformationForRegCodeRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CreateTransformationForRegCodeRequest();
        }

        public static CreateTransformationForRegCodeRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CreateTransformationForRegCodeRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<CreateTransformationForRegCodeRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public CreateTransformationForRegCodeRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
}
