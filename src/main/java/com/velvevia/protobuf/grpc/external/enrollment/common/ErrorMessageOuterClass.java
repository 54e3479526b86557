package com.velvevia.protobuf.grpc.external.enrollment.common;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.grpc.external.enrollment.common.ElementOuterClass.Element;
import com.velvevia.protobuf.grpc.external.enrollment.common.ElementOuterClass.ElementOrBuilder;
import com.velvevia.protobuf.grpc.external.enrollment.common.ValidationErrors.ValidationError;
import com.velvevia.protobuf.grpc.external.enrollment.common.ValidationErrors.ValidationErrorOrBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ErrorMessageOuterClass {

    static {
        final String[] descriptorData = {
                "\nDlivongo/protobuf/grpc/external/enrollment/common/error_message.proto\u0012" +
                        "5com.velvevia.protobuf.grpc.external.enrollment.common\u001aIvelvevia/protobuf/" +
                        "grpc/external/enrollment/common/validation_errors.proto\u001a?velvevia/protobuf/" +
                        "grpc/external/enrollment/common/element.proto\"\u00c5\u0001\n\fErrorMessage\u0012\u000f\n" +
                        "\u0007message\u0018\u0001 \u0001(\t\u0012K\n\u0004path\u0018\u0002 \u0003(\u000b2=.com.livon" +
                        "go.protobuf.grpc.external.enrollment.common.Element\u0012W\n\u0007details\u0018\u0003 " +
                        "\u0001(\u000b2F.com.velvevia.protobuf.grpc.external.enrollment.common.Validatio" +
                        "nError\"a\n\nBadRequest\u0012S\n\u0006errors\u0018\u0001 \u0003(\u000b2C.com.velvevia" +
                        ".protobuf.grpc.external.enrollment.common.ErrorMessageb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
                ValidationErrors.getDescriptor(),
                ElementOuterClass.getDescriptor()
        });
        errorMessageDescriptor = getDescriptor().getMessageTypes().get(0);
        errorMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                ErrorMessageOuterClass.errorMessageDescriptor,
                new String[]{"Message", "Path", "Details"}
        );
        badRequestDescriptor = getDescriptor().getMessageTypes().get(1);
        badRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                ErrorMessageOuterClass.badRequestDescriptor,
                new String[]{"Errors"}
        );
        ValidationErrors.getDescriptor();
        ElementOuterClass.getDescriptor();
    }

    public static final class BadRequest extends
            GeneratedMessageV3 implements
            BadRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use BadRequest.newBuilder() to construct.
        public BadRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public BadRequest() {
            errors = Collections.emptyList();
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        public BadRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                errors = new ArrayList<ErrorMessage>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            errors.add(
                                    input.readMessage(ErrorMessage.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    errors = Collections.unmodifiableList(errors);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return ErrorMessageOuterClass.getBadRequestDescriptor();
        }

        @java.lang.Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ErrorMessageOuterClass.getBadRequestFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            BadRequest.class, Builder.class);
        }

        public static final int ERRORS_FIELD_NUMBER = 1;
        public List<ErrorMessage> errors;

        @java.lang.Override
        public List<ErrorMessage> getErrorsList() {
            return errors;
        }

        @java.lang.Override
        public List<? extends ErrorMessageOrBuilder>
        getErrorsOrBuilderList() {
            return errors;
        }

        @java.lang.Override
        public int getErrorsCount() {
            return errors.size();
        }

        @java.lang.Override
        public ErrorMessage getErrors(int index) {
            return errors.get(index);
        }

        @java.lang.Override
        public ErrorMessageOrBuilder getErrorsOrBuilder(
                int index) {
            return errors.get(index);
        }

        public byte memoizedIsInitialized = -1;

        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            for (int i = 0; i < errors.size(); i++) {
                output.writeMessage(1, errors.get(i));
            }
            unknownFields.writeTo(output);
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < errors.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, errors.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BadRequest)) {
                return super.equals(obj);
            }
            BadRequest other = (BadRequest) obj;

            if (!getErrorsList()
                    .equals(other.getErrorsList())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = (779 + getDescriptor().hashCode());
            if (getErrorsCount() > 0) {
                hash = ((53 * ((37 * hash) + 1))) + getErrorsList().hashCode();
            }
            hash = hash * 29;
            hash = unknownFields.hashCode() + hash;
            memoizedHashCode = hash;
            return hash;
        }

        public static BadRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BadRequest parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BadRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BadRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BadRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BadRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BadRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static BadRequest parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BadRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static BadRequest parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BadRequest parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static BadRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @java.lang.Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BadRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @java.lang.Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.common.BadRequest}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                BadRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ErrorMessageOuterClass.getBadRequestDescriptor();
            }

            @java.lang.Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ErrorMessageOuterClass.getBadRequestFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                BadRequest.class, Builder.class);
            }

            // Construct using ErrorMessageOuterClass.BadRequest.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getErrorsFieldBuilder();
                }
            }

            @java.lang.Override
            public Builder clear() {
                super.clear();
                if (errorsBuilder_ == null) {
                    errors = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    errorsBuilder_.clear();
                }
                return this;
            }

            @java.lang.Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ErrorMessageOuterClass.getBadRequestDescriptor();
            }

            @java.lang.Override
            public BadRequest getDefaultInstanceForType() {
                return BadRequest.getDefaultInstance();
            }

            @java.lang.Override
            public BadRequest build() {
                BadRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @java.lang.Override
            public BadRequest buildPartial() {
                BadRequest result = new BadRequest(this);
                int from_bitField0_ = bitField0_;
                if (errorsBuilder_ == null) {
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        errors = Collections.unmodifiableList(errors);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.errors = errors;
                } else {
                    result.errors = errorsBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @java.lang.Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @java.lang.Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @java.lang.Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @java.lang.Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @java.lang.Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @java.lang.Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @java.lang.Override
            public Builder mergeFrom(Message other) {
                if (other instanceof BadRequest) {
                    return mergeFrom((BadRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(BadRequest other) {
                if (other == BadRequest.getDefaultInstance()) return this;
                if (errorsBuilder_ == null) {
                    if (!other.errors.isEmpty()) {
                        if (errors.isEmpty()) {
                            errors = other.errors;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureErrorsIsMutable();
                            errors.addAll(other.errors);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.errors.isEmpty()) {
                        if (errorsBuilder_.isEmpty()) {
                            errorsBuilder_.dispose();
                            errorsBuilder_ = null;
                            errors = other.errors;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            errorsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getErrorsFieldBuilder() : null;
                        } else {
                            errorsBuilder_.addAllMessages(other.errors);
                        }
                    }
                }
                mergeUnknownFields(other.unknownFields);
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
                BadRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BadRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int bitField0_;

            public List<ErrorMessage> errors =
                    Collections.emptyList();

            public final void ensureErrorsIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    errors = new ArrayList<ErrorMessage>(errors);
                    bitField0_ |= 0x00000001;
                }
            }

            public RepeatedFieldBuilderV3<
                    ErrorMessage, ErrorMessage.Builder, ErrorMessageOrBuilder> errorsBuilder_;

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            @java.lang.Override
            public List<ErrorMessage> getErrorsList() {
                if (errorsBuilder_ == null) {
                    return Collections.unmodifiableList(errors);
                } else {
                    return errorsBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            @java.lang.Override
            public int getErrorsCount() {
                if (errorsBuilder_ == null) {
                    return errors.size();
                } else {
                    return errorsBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            @java.lang.Override
            public ErrorMessage getErrors(int index) {
                if (errorsBuilder_ == null) {
                    return errors.get(index);
                } else {
                    return errorsBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public Builder setErrors(
                    int index, ErrorMessage value) {
                if (errorsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureErrorsIsMutable();
                    errors.set(index, value);
                    onChanged();
                } else {
                    errorsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public Builder setErrors(
                    int index, ErrorMessage.Builder builderForValue) {
                if (errorsBuilder_ == null) {
                    ensureErrorsIsMutable();
                    errors.set(index, builderForValue.build());
                    onChanged();
                } else {
                    errorsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public Builder addErrors(ErrorMessage value) {
                if (errorsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureErrorsIsMutable();
                    errors.add(value);
                    onChanged();
                } else {
                    errorsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public Builder addErrors(
                    int index, ErrorMessage value) {
                if (errorsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureErrorsIsMutable();
                    errors.add(index, value);
                    onChanged();
                } else {
                    errorsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public Builder addErrors(
                    ErrorMessage.Builder builderForValue) {
                if (errorsBuilder_ == null) {
                    ensureErrorsIsMutable();
                    errors.add(builderForValue.build());
                    onChanged();
                } else {
                    errorsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public Builder addErrors(
                    int index, ErrorMessage.Builder builderForValue) {
                if (errorsBuilder_ == null) {
                    ensureErrorsIsMutable();
                    errors.add(index, builderForValue.build());
                    onChanged();
                } else {
                    errorsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public Builder addAllErrors(
                    Iterable<? extends ErrorMessage> values) {
                if (errorsBuilder_ == null) {
                    ensureErrorsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, errors);
                    onChanged();
                } else {
                    errorsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public Builder clearErrors() {
                if (errorsBuilder_ == null) {
                    errors = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    errorsBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public Builder removeErrors(int index) {
                if (errorsBuilder_ == null) {
                    ensureErrorsIsMutable();
                    errors.remove(index);
                    onChanged();
                } else {
                    errorsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public ErrorMessage.Builder getErrorsBuilder(
                    int index) {
                return getErrorsFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            @java.lang.Override
            public ErrorMessageOrBuilder getErrorsOrBuilder(
                    int index) {
                if (errorsBuilder_ == null) {
                    return errors.get(index);
                } else {
                    return errorsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            @java.lang.Override
            public List<? extends ErrorMessageOrBuilder>
            getErrorsOrBuilderList() {
                if (errorsBuilder_ != null) {
                    return errorsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(errors);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public ErrorMessage.Builder addErrorsBuilder() {
                return getErrorsFieldBuilder().addBuilder(
                        ErrorMessage.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public ErrorMessage.Builder addErrorsBuilder(
                    int index) {
                return getErrorsFieldBuilder().addBuilder(
                        index, ErrorMessage.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
             */
            public List<ErrorMessage.Builder>
            getErrorsBuilderList() {
                return getErrorsFieldBuilder().getBuilderList();
            }

            public final RepeatedFieldBuilderV3<
                    ErrorMessage, ErrorMessage.Builder, ErrorMessageOrBuilder>
            getErrorsFieldBuilder() {
                if (errorsBuilder_ == null) {
                    errorsBuilder_ = new RepeatedFieldBuilderV3<>(
                            errors,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    errors = null;
                }
                return errorsBuilder_;
            }

            @java.lang.Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @java.lang.Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        @java.lang.Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new BadRequest();
        }

        public static final BadRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new BadRequest();
        }

        public static BadRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Parser<BadRequest>
                PARSER = new AbstractParser<BadRequest>() {

            @java.lang.Override
            public BadRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new BadRequest(input, extensionRegistry);
            }

        };

        public static Parser<BadRequest> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<BadRequest> getParserForType() {
            return PARSER;
        }

        @java.lang.Override
        public BadRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static final class ErrorMessage extends
            GeneratedMessageV3 implements
            ErrorMessageOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use ErrorMessage.newBuilder() to construct.
        public ErrorMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public ErrorMessage() {
            message = "";
            path = Collections.emptyList();
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        public ErrorMessage(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            message = s;
                            break;
                        }
                        case 18: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                path = new ArrayList<Element>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            path.add(
                                    input.readMessage(Element.parser(), extensionRegistry));
                            break;
                        }
                        case 26: {
                            ValidationError.Builder subBuilder = null;
                            if (details != null) {
                                subBuilder = details.toBuilder();
                            }
                            details = input.readMessage(ValidationError.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(details);
                                details = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    path = Collections.unmodifiableList(path);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return ErrorMessageOuterClass.getErrorMessageDescriptor();
        }

        @java.lang.Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ErrorMessageOuterClass.getErrorMessageFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            ErrorMessage.class, Builder.class);
        }

        public static final int MESSAGE_FIELD_NUMBER = 1;
        public volatile Object message;

        /**
         * <code>string message = 1;</code>
         */
        @java.lang.Override
        public String getMessage() {
            Object ref = message;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                message = s;
                return s;
            }
        }

        /**
         * <code>string message = 1;</code>
         */
        @java.lang.Override
        public ByteString
        getMessageBytes() {
            Object ref = message;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                message = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PATH_FIELD_NUMBER = 2;
        public List<Element> path;

        @java.lang.Override
        public List<Element> getPathList() {
            return path;
        }

        @java.lang.Override
        public List<? extends ElementOrBuilder>
        getPathOrBuilderList() {
            return path;
        }

        @java.lang.Override
        public int getPathCount() {
            return path.size();
        }

        @java.lang.Override
        public Element getPath(int index) {
            return path.get(index);
        }

        @java.lang.Override
        public ElementOrBuilder getPathOrBuilder(
                int index) {
            return path.get(index);
        }

        public static final int DETAILS_FIELD_NUMBER = 3;
        public ValidationError details;

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
         */
        @java.lang.Override
        public boolean hasDetails() {
            return details != null;
        }

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
         */
        @java.lang.Override
        public ValidationError getDetails() {
            return details == null ? ValidationError.getDefaultInstance() : details;
        }

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
         */
        @java.lang.Override
        public ValidationErrorOrBuilder getDetailsOrBuilder() {
            return getDetails();
        }

        public byte memoizedIsInitialized = -1;

        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (!getMessageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, message);
            }
            for (int i = 0; i < path.size(); i++) {
                output.writeMessage(2, path.get(i));
            }
            if (details != null) {
                output.writeMessage(3, getDetails());
            }
            unknownFields.writeTo(output);
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getMessageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, message);
            }
            for (int i = 0; i < path.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, path.get(i));
            }
            if (details != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getDetails());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ErrorMessage)) {
                return super.equals(obj);
            }
            ErrorMessage other = (ErrorMessage) obj;

            if (!getMessage()
                    .equals(other.getMessage())) return false;
            if (!getPathList()
                    .equals(other.getPathList())) return false;
            if (hasDetails() != other.hasDetails()) return false;
            if (hasDetails()) {
                if (!getDetails()
                        .equals(other.getDetails())) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = (779 + getDescriptor().hashCode());
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getMessage().hashCode();
            if (getPathCount() > 0) {
                hash = ((53 * ((37 * hash) + 2))) + getPathList().hashCode();
            }
            if (hasDetails()) {
                hash = ((53 * ((37 * hash) + 3))) + getDetails().hashCode();
            }
            hash = hash * 29;
            hash = unknownFields.hashCode() + hash;
            memoizedHashCode = hash;
            return hash;
        }

        public static ErrorMessage parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ErrorMessage parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ErrorMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ErrorMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ErrorMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ErrorMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ErrorMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ErrorMessage parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ErrorMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ErrorMessage parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ErrorMessage parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ErrorMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @java.lang.Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ErrorMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @java.lang.Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ErrorMessageOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ErrorMessageOuterClass.getErrorMessageDescriptor();
            }

            @java.lang.Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ErrorMessageOuterClass.getErrorMessageFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                ErrorMessage.class, Builder.class);
            }

            // Construct using ErrorMessageOuterClass.ErrorMessage.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPathFieldBuilder();
                }
            }

            @java.lang.Override
            public Builder clear() {
                super.clear();
                message = "";

                if (pathBuilder_ == null) {
                    path = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    pathBuilder_.clear();
                }
                if (detailsBuilder_ == null) {
                    details = null;
                } else {
                    details = null;
                    detailsBuilder_ = null;
                }
                return this;
            }

            @java.lang.Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ErrorMessageOuterClass.getErrorMessageDescriptor();
            }

            @java.lang.Override
            public ErrorMessage getDefaultInstanceForType() {
                return ErrorMessage.getDefaultInstance();
            }

            @java.lang.Override
            public ErrorMessage build() {
                ErrorMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @java.lang.Override
            public ErrorMessage buildPartial() {
                ErrorMessage result = new ErrorMessage(this);
                result.message = message;
                if (pathBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        path = Collections.unmodifiableList(path);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.path = path;
                } else {
                    result.path = pathBuilder_.build();
                }
                if (detailsBuilder_ == null) {
                    result.details = details;
                } else {
                    result.details = detailsBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @java.lang.Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @java.lang.Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @java.lang.Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @java.lang.Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @java.lang.Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @java.lang.Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @java.lang.Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ErrorMessage) {
                    return mergeFrom((ErrorMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ErrorMessage other) {
                if (other == ErrorMessage.getDefaultInstance()) return this;
                if (!other.getMessage().isEmpty()) {
                    message = other.message;
                    onChanged();
                }
                if (pathBuilder_ == null) {
                    if (!other.path.isEmpty()) {
                        if (path.isEmpty()) {
                            path = other.path;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensurePathIsMutable();
                            path.addAll(other.path);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.path.isEmpty()) {
                        if (pathBuilder_.isEmpty()) {
                            pathBuilder_.dispose();
                            pathBuilder_ = null;
                            path = other.path;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            pathBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getPathFieldBuilder() : null;
                        } else {
                            pathBuilder_.addAllMessages(other.path);
                        }
                    }
                }
                if (other.hasDetails()) {
                    mergeDetails(other.getDetails());
                }
                mergeUnknownFields(other.unknownFields);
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
                ErrorMessage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ErrorMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int bitField0_;

            public Object message = "";

            /**
             * <code>string message = 1;</code>
             */
            @java.lang.Override
            public String getMessage() {
                Object ref = message;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    message = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string message = 1;</code>
             */
            @java.lang.Override
            public ByteString
            getMessageBytes() {
                Object ref = message;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    message = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string message = 1;</code>
             */
            public Builder setMessage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                message = value;
                onChanged();
                return this;
            }

            /**
             * <code>string message = 1;</code>
             */
            public Builder clearMessage() {

                message = getDefaultInstance().getMessage();
                onChanged();
                return this;
            }

            /**
             * <code>string message = 1;</code>
             */
            public Builder setMessageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                message = value;
                onChanged();
                return this;
            }

            public List<Element> path =
                    Collections.emptyList();

            public final void ensurePathIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    path = new ArrayList<Element>(path);
                    bitField0_ |= 0x00000001;
                }
            }

            public RepeatedFieldBuilderV3<
                    Element, Element.Builder, ElementOrBuilder> pathBuilder_;

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            @java.lang.Override
            public List<Element> getPathList() {
                if (pathBuilder_ == null) {
                    return Collections.unmodifiableList(path);
                } else {
                    return pathBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            @java.lang.Override
            public int getPathCount() {
                if (pathBuilder_ == null) {
                    return path.size();
                } else {
                    return pathBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            @java.lang.Override
            public Element getPath(int index) {
                if (pathBuilder_ == null) {
                    return path.get(index);
                } else {
                    return pathBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Builder setPath(
                    int index, Element value) {
                if (pathBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePathIsMutable();
                    path.set(index, value);
                    onChanged();
                } else {
                    pathBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Builder setPath(
                    int index, Element.Builder builderForValue) {
                if (pathBuilder_ == null) {
                    ensurePathIsMutable();
                    path.set(index, builderForValue.build());
                    onChanged();
                } else {
                    pathBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Builder addPath(Element value) {
                if (pathBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePathIsMutable();
                    path.add(value);
                    onChanged();
                } else {
                    pathBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Builder addPath(
                    int index, Element value) {
                if (pathBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePathIsMutable();
                    path.add(index, value);
                    onChanged();
                } else {
                    pathBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Builder addPath(
                    Element.Builder builderForValue) {
                if (pathBuilder_ == null) {
                    ensurePathIsMutable();
                    path.add(builderForValue.build());
                    onChanged();
                } else {
                    pathBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Builder addPath(
                    int index, Element.Builder builderForValue) {
                if (pathBuilder_ == null) {
                    ensurePathIsMutable();
                    path.add(index, builderForValue.build());
                    onChanged();
                } else {
                    pathBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Builder addAllPath(
                    Iterable<? extends Element> values) {
                if (pathBuilder_ == null) {
                    ensurePathIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, path);
                    onChanged();
                } else {
                    pathBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Builder clearPath() {
                if (pathBuilder_ == null) {
                    path = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    pathBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Builder removePath(int index) {
                if (pathBuilder_ == null) {
                    ensurePathIsMutable();
                    path.remove(index);
                    onChanged();
                } else {
                    pathBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Element.Builder getPathBuilder(
                    int index) {
                return getPathFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            @java.lang.Override
            public ElementOrBuilder getPathOrBuilder(
                    int index) {
                if (pathBuilder_ == null) {
                    return path.get(index);
                } else {
                    return pathBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            @java.lang.Override
            public List<? extends ElementOrBuilder>
            getPathOrBuilderList() {
                if (pathBuilder_ != null) {
                    return pathBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(path);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Element.Builder addPathBuilder() {
                return getPathFieldBuilder().addBuilder(
                        Element.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public Element.Builder addPathBuilder(
                    int index) {
                return getPathFieldBuilder().addBuilder(
                        index, Element.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
             */
            public List<Element.Builder>
            getPathBuilderList() {
                return getPathFieldBuilder().getBuilderList();
            }

            public final RepeatedFieldBuilderV3<
                    Element, Element.Builder, ElementOrBuilder>
            getPathFieldBuilder() {
                if (pathBuilder_ == null) {
                    pathBuilder_ = new RepeatedFieldBuilderV3<>(
                            path,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    path = null;
                }
                return pathBuilder_;
            }

            public ValidationError details;
            public SingleFieldBuilderV3<
                    ValidationError, ValidationError.Builder, ValidationErrorOrBuilder> detailsBuilder_;

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
             */
            @java.lang.Override
            public boolean hasDetails() {
                return detailsBuilder_ != null || details != null;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
             */
            @java.lang.Override
            public ValidationError getDetails() {
                if (detailsBuilder_ == null) {
                    return details == null ? ValidationError.getDefaultInstance() : details;
                } else {
                    return detailsBuilder_.getMessage();
                }
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
             */
            public Builder setDetails(ValidationError value) {
                if (detailsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    details = value;
                    onChanged();
                } else {
                    detailsBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
             */
            public Builder setDetails(
                    ValidationError.Builder builderForValue) {
                if (detailsBuilder_ == null) {
                    details = builderForValue.build();
                    onChanged();
                } else {
                    detailsBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
             */
            public Builder mergeDetails(ValidationError value) {
                if (detailsBuilder_ == null) {
                    if (details != null) {
                        details =
                                ValidationError.newBuilder(details).mergeFrom(value).buildPartial();
                    } else {
                        details = value;
                    }
                    onChanged();
                } else {
                    detailsBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
             */
            public Builder clearDetails() {
                if (detailsBuilder_ == null) {
                    details = null;
                    onChanged();
                } else {
                    details = null;
                    detailsBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
             */
            public ValidationError.Builder getDetailsBuilder() {
                onChanged();
                return getDetailsFieldBuilder().getBuilder();
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
             */
            @java.lang.Override
            public ValidationErrorOrBuilder getDetailsOrBuilder() {
                if (detailsBuilder_ != null) {
                    return detailsBuilder_.getMessageOrBuilder();
                } else {
                    return details == null ?
                            ValidationError.getDefaultInstance() : details;
                }
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
             */
            public final SingleFieldBuilderV3<
                    ValidationError, ValidationError.Builder, ValidationErrorOrBuilder>
            getDetailsFieldBuilder() {
                if (detailsBuilder_ == null) {
                    detailsBuilder_ = new SingleFieldBuilderV3<>(
                            getDetails(),
                            getParentForChildren(),
                            isClean());
                    details = null;
                }
                return detailsBuilder_;
            }

            @java.lang.Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @java.lang.Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        @java.lang.Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new ErrorMessage();
        }

        public static final ErrorMessage DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ErrorMessage();
        }

        public static ErrorMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Parser<ErrorMessage>
                PARSER = new AbstractParser<ErrorMessage>() {

            @java.lang.Override
            public ErrorMessage parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ErrorMessage(input, extensionRegistry);
            }

        };

        public static Parser<ErrorMessage> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<ErrorMessage> getParserForType() {
            return PARSER;
        }

        @java.lang.Override
        public ErrorMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public interface ErrorMessageOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string message = 1;</code>
         */
        String getMessage();

        /**
         * <code>string message = 1;</code>
         */
        ByteString
        getMessageBytes();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
         */
        List<Element>
        getPathList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
         */
        Element getPath(int index);

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
         */
        int getPathCount();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
         */
        List<? extends ElementOrBuilder>
        getPathOrBuilderList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.Element path = 2;</code>
         */
        ElementOrBuilder getPathOrBuilder(
                int index);

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
         */
        boolean hasDetails();

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
         */
        ValidationError getDetails();

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError details = 3;</code>
         */
        ValidationErrorOrBuilder getDetailsOrBuilder();

    }

    public interface BadRequestOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
         */
        List<ErrorMessage>
        getErrorsList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
         */
        ErrorMessage getErrors(int index);

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
         */
        int getErrorsCount();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
         */
        List<? extends ErrorMessageOrBuilder>
        getErrorsOrBuilderList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessage errors = 1;</code>
         */
        ErrorMessageOrBuilder getErrorsOrBuilder(
                int index);

    }

    public static final Descriptors.Descriptor
            errorMessageDescriptor;
    public static final
    GeneratedMessageV3.FieldAccessorTable
            errorMessageFieldAccessorTable;
    public static final Descriptors.Descriptor
            badRequestDescriptor;
    public static final
    GeneratedMessageV3.FieldAccessorTable
            badRequestFieldAccessorTable;

    public static Descriptors.Descriptor getErrorMessageDescriptor() {
        return errorMessageDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getErrorMessageFieldAccessorTable() {
        return errorMessageFieldAccessorTable;
    }

    public static Descriptors.Descriptor getBadRequestDescriptor() {
        return badRequestDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getBadRequestFieldAccessorTable() {
        return badRequestFieldAccessorTable;
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    public static Descriptors.FileDescriptor
            descriptor;
}
