/*
 * Defines protobuf message types for listing the transformations tied to a registration code. The
 * request carries an optional protocol version and a reg code string. The response reports,
 * through getResponseCase, whether it holds a wrapper of transformation entries or a bad-request
 * error. The wrapper's Builder keeps its repeated entries in one of two ways: a plain list that is
 * copied before its first write, or a RepeatedFieldBuilderV3 once nested builders are asked for.
 * buildPartial freezes whichever storage is active and hands it to the new message. The request
 * converts its reg code lazily between String and UTF-8 ByteString and caches its encoded size.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Container for the nested message types, plus the static descriptor and accessor-table fields
 * that the nested classes look up for reflection.
 */
public final class TransformationForRegCodeOuterClass {
    /**
     * A FieldAccessorTable maps each field descriptor to reflective getters and setters; its
     * ensureFieldAccessorsInitialized must run before it is used, as the Builder does when it is
     * asked for its table.
     */
    public static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessorTable;
    public static final Descriptors.Descriptor secondMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
    public static final Descriptors.Descriptor thirdMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
    public static final Descriptors.Descriptor fifthMessageDescriptor;
    public static final Descriptors.Descriptor seventhMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable seventhMessageFieldAccessorTable;
    public static final Descriptors.Descriptor eighthMessageDescriptor;

    /**
     * Read view shared by the request message and its builder. The protocol version has a
     * has-method, so an unset version can be told apart from a default one; the reg code has none,
     * so an empty string and an unset value look the same.
     */
    public interface ListTransformationForRegCodeRequestOrBuilder extends MessageOrBuilder {
        boolean hasProtocolVersion();
        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();
        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();
        String getRegCode();
        ByteString getRegCodeBytes();
    }

    /**
     * Read view of one transformation entry. Only the message-typed fields have has-methods, so a
     * priority of 0 or an empty name cannot be told apart from an unset value.
     */
    public interface TransformationForRegCodeOrBuilder extends MessageOrBuilder {
        String getRegCode();
        ByteString getRegCodeBytes();
        boolean hasTransformationDefinition();
        TransformationDefinitionOuterClass.TransformationDefinition getTransformationDefinition();
        TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder getTransformationDefinitionOrBuilder();
        int getPriority();
        String getTransformationName();
        ByteString getTransformationNameBytes();
        boolean hasCreatedTs();
        AbsoluteTimestampOuterClass.AbsoluteTimestamp getCreatedTs();
        AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getCreatedTsOrBuilder();
        boolean hasDisabledTs();
        AbsoluteTimestampOuterClass.AbsoluteTimestamp getDisabledTs();
        AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getDisabledTsOrBuilder();
    }

    /**
     * Response message; response_ is typed Object so that it can hold either the transformations
     * wrapper or the BadRequest, depending on the case that getResponseCase reports.
     */
    public static final class ListTransformationForRegCodeResponse extends
            GeneratedMessageV3 implements
            ListTransformationForRegCodeResponseOrBuilder {
        public static final ListTransformationForRegCodeResponse defaultInstance = new ListTransformationForRegCodeResponse();
        public java.lang.Object response_;
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

        /**
         * Wraps the repeated entries in their own message so the list can be one member of the
         * response's oneof, because protobuf does not allow a repeated field directly inside a
         * oneof.
         */
        public static final class TransformationsForRegCode extends
                GeneratedMessageV3 implements
                TransformationsForRegCodeOrBuilder {
            public static final TransformationsForRegCode defaultInstance = new TransformationsForRegCode();
            /**
             * -1 means the isInitialized result has not been computed yet; once computed, the
             * cached value is reused.
             */
            public byte memoizedIsInitialized = -1;
            public List<TransformationForRegCode> transformations_;

            public static final class Builder extends
                    GeneratedMessageV3.Builder<Builder> implements
                    TransformationsForRegCodeOrBuilder {
                /**
                 * Bit 0x1 set means transformations_ is a private ArrayList this builder owns and
                 * may mutate. Clear means the list may be the shared empty list or a list that a
                 * message also holds.
                 */
                public int bitField0_;

                /**
                 * Stays null while entries live in transformations_; once created,
                 * transformations_ is set to null and every accessor goes through this builder
                 * instead.
                 */
                public RepeatedFieldBuilderV3<
                        TransformationForRegCode, TransformationForRegCode.Builder, TransformationForRegCodeOrBuilder> transformationsBuilder_;

                /**
                 * Starts as the immutable shared empty list with bit 0x1 clear, so the first write
                 * has to copy it.
                 */
                public java.util.List<TransformationForRegCode>
                        transformations_ = java.util.Collections.emptyList();

                // Copies the list on first change, so a list shared with a built message stays untouched.
                public final void ensureTransformationsIsMutable() {
                    if (!((bitField0_ & 0x00000001) != 0)) {
                        // Copying also makes the initial emptyList writable, because calling add
                        // on it directly would throw UnsupportedOperationException.
                        transformations_ = new java.util.ArrayList<TransformationForRegCode>(transformations_);
                        bitField0_ |= 0x00000001;
                    }
                }

                /**
                 * Standalone builder with no parent to notify when it changes.
                 */
                public Builder() {
                    maybeForceBuilderInitialization();
                }

                /**
                 * Used when this builder is nested inside an enclosing builder, so that onChanged
                 * calls reach the parent.
                 */
                public Builder(
                        GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * When the library's always-use-field-builders switch is on, the repeated field
                 * builder is created at once, so all list access goes through it from the start.
                 */
                public final void maybeForceBuilderInitialization() {
                    if (TransformationsForRegCode.isAlwaysUseFieldBuilders()) {
                        getTransformationsFieldBuilder();
                    }
                }

                @java.lang.Override
                public Builder clear() {
                    super.clear();
                    if (transformationsBuilder_ == null) {
                        transformations_ = java.util.Collections.emptyList();
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        transformationsBuilder_.clear();
                    }
                    return this;
                }

                /**
                 * Static lookup through the outer class, so builders and messages resolve to the
                 * same descriptor.
                 */
                public static final com.google.protobuf.Descriptors.Descriptor
                        getDescriptor() {
                    return TransformationForRegCodeOuterClass.getTransformationsForRegCodeDescriptor();
                }

                @java.lang.Override
                public com.google.protobuf.Descriptors.Descriptor
                        getDescriptorForType() {
                    return TransformationForRegCodeOuterClass.getTransformationsForRegCodeDescriptor();
                }

                @java.lang.Override
                public GeneratedMessageV3.FieldAccessorTable
                        internalGetFieldAccessorTable() {
                    return TransformationForRegCodeOuterClass.getTransformationsForRegCodeFieldAccessorTable()
                            .ensureFieldAccessorsInitialized(
                                    TransformationsForRegCode.class, TransformationsForRegCode.Builder.class);
                }

                @java.lang.Override
                public TransformationsForRegCode getDefaultInstanceForType() {
                    return TransformationsForRegCode.getDefaultInstance();
                }

                @java.lang.Override
                public TransformationsForRegCode build() {
                    TransformationsForRegCode result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                @java.lang.Override
                public TransformationsForRegCode buildPartial() {
                    TransformationsForRegCode result = new TransformationsForRegCode(this);
                    int from_bitField0_ = bitField0_;
                    if (transformationsBuilder_ == null) {
                        if (((from_bitField0_ & 0x00000001) != 0)) {
                            transformations_ = java.util.Collections.unmodifiableList(transformations_);
                            bitField0_ = (bitField0_ & ~0x00000001);
                        }
                        result.transformations_ = transformations_;
                    } else {
                        // The field builder supplies the list of built entries for the message.
                        result.transformations_ = transformationsBuilder_.build();
                    }
                    // Marks the builder as built, so later changes notify the parent again.
                    onBuilt();
                    return result;
                }

                /**
                 * These overrides only narrow the return type to this Builder, so calls can be
                 * chained; the behaviour is the superclass's.
                 */
                @java.lang.Override
                public Builder clone() {
                    return super.clone();
                }

                @java.lang.Override
                public Builder setField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }

                @java.lang.Override
                public Builder clearField(
                        com.google.protobuf.Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @java.lang.Override
                public Builder clearOneof(
                        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @java.lang.Override
                public Builder setRepeatedField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @java.lang.Override
                public Builder addRepeatedField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                @java.lang.Override
                public final Builder setUnknownFields(
                        UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @java.lang.Override
                public final Builder mergeUnknownFields(
                        UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                @java.lang.Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof TransformationsForRegCode) {
                        return mergeFrom((TransformationsForRegCode) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                /**
                 * Merging the default instance is skipped by an identity check. When this list is
                 * empty, the other message's list is adopted without copying and the bit cleared,
                 * so a later write copies it first. Otherwise the entries are appended: merging
                 * [C] into [A,B] gives [A,B,C].
                 */
                public Builder mergeFrom(TransformationsForRegCode other) {
                    if (other == TransformationsForRegCode.getDefaultInstance()) return this;
                    if (transformationsBuilder_ == null) {
                        if (!other.transformations_.isEmpty()) {
                            if (transformations_.isEmpty()) {
                                transformations_ = other.transformations_;
                                bitField0_ = (bitField0_ & ~0x00000001);
                            } else {
                                ensureTransformationsIsMutable();
                                transformations_.addAll(other.transformations_);
                            }
                            onChanged();
                        }
                    } else {
                        if (!other.transformations_.isEmpty()) {
                            if (transformationsBuilder_.isEmpty()) {
                                // An empty field builder is dropped and the other message's list
                                // taken over directly; the field builder is recreated only when
                                // the library switch demands it.
                                transformationsBuilder_.dispose();
                                transformationsBuilder_ = null;
                                transformations_ = other.transformations_;
                                bitField0_ = (bitField0_ & ~0x00000001);
                                transformationsBuilder_ =
                                        GeneratedMessageV3.alwaysUseFieldBuilders ?
                                                getTransformationsFieldBuilder() : null;
                            } else {
                                transformationsBuilder_.addAllMessages(other.transformations_);
                            }
                        }
                    }
                    // Unknown fields from the other message are merged too, so data this schema
                    // does not know survives the merge.
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                @java.lang.Override
                public final boolean isInitialized() {
                    return true;
                }

                @java.lang.Override
                public Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    TransformationsForRegCode parsedMessage = null;
                    try {
                        parsedMessage = (TransformationsForRegCode) TransformationsForRegCode.parser()
                                .parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (TransformationsForRegCode) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                /**
                 * Returns a read-only view of the current list; callers cannot modify entries
                 * through it.
                 */
                public List<TransformationForRegCode> getTransformationsForRegCodeList() {
                    if (transformationsBuilder_ == null) {
                        return java.util.Collections.unmodifiableList(transformations_);
                    } else {
                        return transformationsBuilder_.getMessageList();
                    }
                }

                /**
                 * An index out of range throws IndexOutOfBoundsException from the backing list.
                 */
                public TransformationForRegCode getTransformationsForRegCode(int index) {
                    if (transformationsBuilder_ == null) {
                        return transformations_.get(index);
                    } else {
                        return transformationsBuilder_.getMessage(index);
                    }
                }

                public int getTransformationsForRegCodeCount() {
                    if (transformationsBuilder_ == null) {
                        return transformations_.size();
                    } else {
                        return transformationsBuilder_.getCount();
                    }
                }

                /**
                 * In list mode null is rejected before the list is copied or touched, so a failed
                 * call leaves the entries unchanged.
                 */
                public Builder setTransformationsForRegCode(
                        int index, TransformationForRegCode value) {
                    if (transformationsBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureTransformationsIsMutable();
                        transformations_.set(index, value);
                        onChanged();
                    } else {
                        transformationsBuilder_.setMessage(index, value);
                    }
                    return this;
                }

                /**
                 * The given builder is built at call time, so later edits to builderForValue do
                 * not reach this list; build also throws if that entry is uninitialized.
                 */
                public Builder setTransformationsForRegCode(
                        int index, TransformationForRegCode.Builder builderForValue) {
                    if (transformationsBuilder_ == null) {
                        ensureTransformationsIsMutable();
                        transformations_.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        transformationsBuilder_.setMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public Builder addTransformationsForRegCode(TransformationForRegCode value) {
                    if (transformationsBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureTransformationsIsMutable();
                        transformations_.add(value);
                        onChanged();
                    } else {
                        transformationsBuilder_.addMessage(value);
                    }
                    return this;
                }

                /**
                 * Inserts at index and shifts the later entries up by one; index may equal the
                 * current count, which appends.
                 */
                public Builder addTransformationsForRegCode(
                        int index, TransformationForRegCode value) {
                    if (transformationsBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureTransformationsIsMutable();
                        transformations_.add(index, value);
                        onChanged();
                    } else {
                        transformationsBuilder_.addMessage(index, value);
                    }
                    return this;
                }

                public Builder addTransformationsForRegCode(
                        TransformationForRegCode.Builder builderForValue) {
                    if (transformationsBuilder_ == null) {
                        ensureTransformationsIsMutable();
                        transformations_.add(builderForValue.build());
                        onChanged();
                    } else {
                        transformationsBuilder_.addMessage(builderForValue.build());
                    }
                    return this;
                }

                public Builder addTransformationsForRegCode(
                        int index, TransformationForRegCode.Builder builderForValue) {
                    if (transformationsBuilder_ == null) {
                        ensureTransformationsIsMutable();
                        transformations_.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        transformationsBuilder_.addMessage(index, builderForValue.build());
                    }
                    return this;
                }

                /**
                 * The library's addAll rejects null elements with a NullPointerException.
                 */
                public Builder addAllTransformationsForRegCode(
                        Iterable<? extends TransformationForRegCode> values) {
                    if (transformationsBuilder_ == null) {
                        ensureTransformationsIsMutable();
                        AbstractMessageLite.Builder.addAll(
                                values, transformations_);
                        onChanged();
                    } else {
                        transformationsBuilder_.addAllMessages(values);
                    }
                    return this;
                }

                /**
                 * Swaps in the shared empty list instead of clearing the list in place, so a list
                 * handed to an earlier built message is never emptied.
                 */
                public Builder clearTransformationsForRegCode() {
                    if (transformationsBuilder_ == null) {
                        transformations_ = java.util.Collections.emptyList();
                        bitField0_ = (bitField0_ & ~0x00000001);
                        onChanged();
                    } else {
                        transformationsBuilder_.clear();
                    }
                    return this;
                }

                /**
                 * Removes the entry and shifts the later entries down; out of range throws
                 * IndexOutOfBoundsException.
                 */
                public Builder removeTransformationsForRegCode(int index) {
                    if (transformationsBuilder_ == null) {
                        ensureTransformationsIsMutable();
                        transformations_.remove(index);
                        onChanged();
                    } else {
                        transformationsBuilder_.remove(index);
                    }
                    return this;
                }

                /**
                 * Creating the nested builder switches this Builder into field-builder mode for
                 * the rest of its life.
                 */
                public TransformationForRegCode.Builder getTransformationsForRegCodeBuilder(
                        int index) {
                    return getTransformationsFieldBuilder().getBuilder(index);
                }

                /**
                 * Appends an empty entry and returns its builder; edits through that builder show
                 * up in the next build.
                 */
                public TransformationForRegCode.Builder addTransformationsForRegCodeBuilder() {
                    return getTransformationsFieldBuilder().addBuilder(
                            TransformationForRegCode.getDefaultInstance());
                }

                public TransformationForRegCode.Builder addTransformationsForRegCodeBuilder(
                        int index) {
                    return getTransformationsFieldBuilder().addBuilder(
                            index, TransformationForRegCode.getDefaultInstance());
                }

                public List<TransformationForRegCode.Builder>
                        getTransformationsForRegCodeBuilderList() {
                    return getTransformationsFieldBuilder().getBuilderList();
                }

                /**
                 * Creates the field builder from the current list, telling it through the
                 * ownership bit whether the list may be mutated or must first be copied.
                 * transformations_ is then nulled so that no stale list is read.
                 */
                public final RepeatedFieldBuilderV3<
                        TransformationForRegCode, TransformationForRegCode.Builder, TransformationForRegCodeOrBuilder>
                        getTransformationsFieldBuilder() {
                    if (transformationsBuilder_ == null) {
                        transformationsBuilder_ = new RepeatedFieldBuilderV3<>(
                                transformations_,
                                ((bitField0_ & 0x00000001) != 0),
                                getParentForChildren(),
                                isClean());
                        transformations_ = null;
                    }
                    return transformationsBuilder_;
                }

                /**
                 * Returns the stored message in list mode, or a live builder view in field-builder
                 * mode.
                 */
                public TransformationForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder(
                        int index) {
                    if (transformationsBuilder_ == null) {
                        return transformations_.get(index);
                    } else {
                        return transformationsBuilder_.getMessageOrBuilder(index);
                    }
                }

                public List<? extends TransformationForRegCodeOrBuilder>
                        getTransformationsForRegCodeOrBuilderList() {
                    if (transformationsBuilder_ != null) {
                        return transformationsBuilder_.getMessageOrBuilderList();
                    } else {
                        return java.util.Collections.unmodifiableList(transformations_);
                    }
                }
            }
        }

        /**
         * Read view of the wrapper, shared by the message and its builder.
         */
        public interface TransformationsForRegCodeOrBuilder extends
                MessageOrBuilder {
            List<TransformationForRegCode> getTransformationsForRegCodeList();

            TransformationForRegCode getTransformationsForRegCode(int index);

            int getTransformationsForRegCodeCount();

            List<? extends TransformationForRegCodeOrBuilder> getTransformationsForRegCodeOrBuilderList();

            TransformationForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder(int index);
        }
    }

    /**
     * Read view of the response; getResponseCase tells which oneof member, the transformations
     * wrapper or the bad request, is currently set.
     */
    public interface ListTransformationForRegCodeResponseOrBuilder extends MessageOrBuilder {
        boolean hasProtocolVersion();
        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();
        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();
        boolean hasTransformationsForRegCode();
        ListTransformationForRegCodeResponse.TransformationsForRegCode getTransformationsForRegCode();
        ListTransformationForRegCodeResponse.TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder();
        boolean hasBadRequest();
        ErrorMessageOuterClass.BadRequest getBadRequest();
        ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();
        ListTransformationForRegCodeResponse.ResponseCase getResponseCase();
    }

    /**
     * Request message: fields 1 and 2 carry the protocol version and the reg code.
     */
    public static final class ListTransformationForRegCodeRequest extends
            com.google.protobuf.GeneratedMessageV3 implements
            ListTransformationForRegCodeRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Field numbers used as wire tags, for example in getSerializedSize.
         */
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
        public static final int REG_CODE_FIELD_NUMBER = 2;
        /**
         * Shared empty request; newBuilder starts from it, and an unset message field reads back
         * as a default.
         */
        public static final ListTransformationForRegCodeRequest defaultInstance = new ListTransformationForRegCodeRequest();

        /**
         * Holds either a String or a UTF-8 ByteString. Each getter stores the converted form, and
         * volatile makes that stored reference visible across threads.
         */
        public volatile java.lang.Object regCode_;
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
        /**
         * Parses by handing the stream to a constructor that reads the fields.
         */
        public static final Parser<ListTransformationForRegCodeRequest> PARSER = new AbstractParser<ListTransformationForRegCodeRequest>() {
            @Override
            public ListTransformationForRegCodeRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ListTransformationForRegCodeRequest(input, extensionRegistry);
            }
        };

        /**
         * -1 means not yet computed; the computed isInitialized result is cached here.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Builds from the default instance, so every field starts at its default.
         */
        public static ListTransformationForRegCodeRequest.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Reads a varint length prefix, then that many bytes as the message. By library convention
         * it returns null when the stream is already at its end, and other I/O errors propagate as
         * IOException.
         */
        public static ListTransformationForRegCodeRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        /**
         * Throws InvalidProtocolBufferException on malformed input.
         */
        public static ListTransformationForRegCodeRequest parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ListTransformationForRegCodeRequest)) {
                return super.equals(obj);
            }
            ListTransformationForRegCodeRequest other = (ListTransformationForRegCodeRequest) obj;

            if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
            if (hasProtocolVersion()) {
                if (!getProtocolVersion().equals(other.getProtocolVersion())) return false;
            }
            if (!getRegCode().equals(other.getRegCode())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @java.lang.Override
        public java.lang.String getRegCode() {
            java.lang.Object ref = regCode_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                regCode_ = s;
                return s;
            }
        }

        @java.lang.Override
        public ByteString getRegCodeBytes() {
            java.lang.Object ref = regCode_;
            if (ref instanceof java.lang.String) {
                ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
                regCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (protocolVersion_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getProtocolVersion());
            }
            if (!getRegCodeBytes().isEmpty()) {
                // computeStringSize accepts regCode_ in either its String or its ByteString form.
                size += GeneratedMessageV3.computeStringSize(2, regCode_);
            }
            size += unknownFields.getSerializedSize();
            // Caching is possible because a built message never changes, so the size stays valid.
            memoizedSize = size;
            return size;
        }
    }
}
