package com.velvevia.protobuf.common.types;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class AbsoluteTimestampOuterClass {

    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[]{
                    "\n" +
                            "6velvevia/protobuf/common/types/absoluteTimestamp.proto\u0012\042com.velvevia.protobuf.common.types\u001a" +
                            "\u001fgoogle/protobuf/timestamp.proto\"V\n" +
                            "\u0011AbsoluteTimestamp\u0012" +
                            ".\n" +
                            "\n" +
                            "time_stamp\u0018\u0001 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u0012\u0011\n" +
                            "\ttz_offset\u0018\u0002 \u0001(\u0011b\u0006proto3"
            },
            new Descriptors.FileDescriptor[]{
                    com.google.protobuf.TimestampProto.getDescriptor()
            });
    public static final Descriptors.Descriptor messageDescriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] messageFieldNames = {"TimeStamp", "TzOffset"};
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                messageDescriptor,
                messageFieldNames);
        com.google.protobuf.TimestampProto.getDescriptor();
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return messageDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        // This file declares no extensions.
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.common.types.AbsoluteTimestamp}
     */
    public static final class AbsoluteTimestamp extends GeneratedMessageV3 implements
            AbsoluteTimestampOrBuilder {

        /**
         * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
         */
        public static final int TIME_STAMP_FIELD_NUMBER = 1;
        /**
         * <code>sint32 tz_offset = 2;</code>
         */
        public static final int TZ_OFFSET_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        public static final AbsoluteTimestamp defaultInstance = new AbsoluteTimestamp();
        public static final Parser<AbsoluteTimestamp> PARSER = new AbstractParser<AbsoluteTimestamp>() {
            @Override
            public AbsoluteTimestamp parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AbsoluteTimestamp(input, extensionRegistry);
            }
        };
        public Timestamp timeStamp_;
        public int tzOffset_;
        public byte memoizedIsInitialized = -1;

        public AbsoluteTimestamp(CodedInputStream input,
                                 ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Field 1: a repeated occurrence is merged into the earlier value.
                        Timestamp.Builder subBuilder = null;
                        if (this.timeStamp_ != null) {
                            subBuilder = this.timeStamp_.toBuilder();
                        }
                        this.timeStamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.timeStamp_);
                            this.timeStamp_ = subBuilder.buildPartial();
                        }
                    } else if (tag == 16) {
                        this.tzOffset_ = input.readSInt32();
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public AbsoluteTimestamp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public AbsoluteTimestamp() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AbsoluteTimestampOuterClass.getMessageDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AbsoluteTimestampOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(
                    AbsoluteTimestamp.class,
                    AbsoluteTimestamp.Builder.class);
        }

        public static Parser<AbsoluteTimestamp> parser() {
            return PARSER;
        }

        public static AbsoluteTimestamp getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AbsoluteTimestamp getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AbsoluteTimestamp();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(AbsoluteTimestamp prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static AbsoluteTimestamp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static AbsoluteTimestamp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AbsoluteTimestamp parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AbsoluteTimestamp parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AbsoluteTimestamp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AbsoluteTimestamp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AbsoluteTimestamp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AbsoluteTimestamp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AbsoluteTimestamp parseFrom(InputStream input)
                throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static AbsoluteTimestamp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AbsoluteTimestamp parseFrom(CodedInputStream input)
                throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static AbsoluteTimestamp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Parser<AbsoluteTimestamp> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
         */
        @Override
        public boolean hasTimeStamp() {
            return this.timeStamp_ != null;
        }

        /**
         * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
         */
        @Override
        public Timestamp getTimeStamp() {
            return this.timeStamp_ == null ? Timestamp.getDefaultInstance() : this.timeStamp_;
        }

        /**
         * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
         */
        @Override
        public TimestampOrBuilder getTimeStampOrBuilder() {
            return this.getTimeStamp();
        }

        /**
         * <code>sint32 tz_offset = 2;</code>
         */
        @Override
        public int getTzOffset() {
            return this.tzOffset_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (this.timeStamp_ != null) {
                output.writeMessage(1, this.getTimeStamp());
            }

            if (this.tzOffset_ != 0) {
                output.writeSInt32(2, this.tzOffset_);
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.timeStamp_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getTimeStamp());
                }

                if (this.tzOffset_ != 0) {
                    size += CodedOutputStream.computeSInt32Size(2, this.tzOffset_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AbsoluteTimestamp)) {
                return super.equals(obj);
            } else {
                AbsoluteTimestamp other = (AbsoluteTimestamp) obj;
                if (this.hasTimeStamp() != other.hasTimeStamp()) {
                    return false;
                } else if (this.hasTimeStamp() && !this.getTimeStamp().equals(other.getTimeStamp())) {
                    return false;
                } else if (this.getTzOffset() != other.getTzOffset()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779;
                hash += getDescriptor().hashCode();
                if (this.hasTimeStamp()) {
                    hash = (53 * ((37 * hash) + 1));
                    hash += this.getTimeStamp().hashCode();
                }

                hash = (53 * ((37 * hash) + 2));
                hash = 29 * (this.getTzOffset() + hash);
                hash += this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AbsoluteTimestampOrBuilder {

            public Timestamp timeStamp_;
            public SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> timeStampBuilder_;
            public int tzOffset_;

            public Builder() {
                boolean useFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                boolean useFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            // Only reads the flag; the field builder is still created lazily.
            public final void maybeForceBuilderInitialization() {
                boolean useFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return AbsoluteTimestampOuterClass.getMessageDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AbsoluteTimestampOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(
                        AbsoluteTimestamp.class,
                        AbsoluteTimestamp.Builder.class);
            }

            public final SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getTimeStampFieldBuilder() {
                if (this.timeStampBuilder_ == null) {
                    this.timeStampBuilder_ = new SingleFieldBuilderV3<>(this.getTimeStamp(), this.getParentForChildren(), this.isClean());
                    this.timeStamp_ = null;
                }

                return this.timeStampBuilder_;
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.timeStampBuilder_ == null) {
                    this.timeStamp_ = null;
                } else {
                    this.timeStamp_ = null;
                    this.timeStampBuilder_ = null;
                }

                this.tzOffset_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AbsoluteTimestampOuterClass.getMessageDescriptor();
            }

            @Override
            public AbsoluteTimestamp getDefaultInstanceForType() {
                return AbsoluteTimestamp.getDefaultInstance();
            }

            @Override
            public AbsoluteTimestamp build() {
                AbsoluteTimestamp result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public AbsoluteTimestamp buildPartial() {
                AbsoluteTimestamp result = new AbsoluteTimestamp(this);
                if (this.timeStampBuilder_ == null) {
                    result.timeStamp_ = this.timeStamp_;
                } else {
                    result.timeStamp_ = this.timeStampBuilder_.build();
                }

                result.tzOffset_ = this.tzOffset_;
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AbsoluteTimestamp) {
                    return this.mergeFrom((AbsoluteTimestamp) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AbsoluteTimestamp other) {
                if (other == AbsoluteTimestamp.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTimeStamp()) {
                        this.mergeTimeStamp(other.getTimeStamp());
                    }

                    if (other.getTzOffset() != 0) {
                        this.setTzOffset(other.getTzOffset());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AbsoluteTimestamp parsedMessage = null;

                try {
                    parsedMessage = AbsoluteTimestamp.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AbsoluteTimestamp) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            @Override
            public boolean hasTimeStamp() {
                return this.timeStampBuilder_ != null || this.timeStamp_ != null;
            }

            /**
             * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
             */
            @Override
            public Timestamp getTimeStamp() {
                if (this.timeStampBuilder_ == null) {
                    return this.timeStamp_ == null ? Timestamp.getDefaultInstance() : this.timeStamp_;
                } else {
                    return this.timeStampBuilder_.getMessage();
                }
            }

            /**
             * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
             */
            public Builder setTimeStamp(Timestamp value) {
                if (this.timeStampBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.timeStamp_ = value;
                    this.onChanged();
                } else {
                    this.timeStampBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
             */
            public Builder setTimeStamp(Timestamp.Builder builderForValue) {
                if (this.timeStampBuilder_ == null) {
                    this.timeStamp_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.timeStampBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
             */
            public Builder mergeTimeStamp(Timestamp value) {
                if (this.timeStampBuilder_ == null) {
                    if (this.timeStamp_ != null) {
                        this.timeStamp_ = TimestampMerger.mergeTimestamps(this.timeStamp_, value);
                    } else {
                        this.timeStamp_ = value;
                    }

                    this.onChanged();
                } else {
                    this.timeStampBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
             */
            public Builder clearTimeStamp() {
                if (this.timeStampBuilder_ == null) {
                    this.timeStamp_ = null;
                    this.onChanged();
                } else {
                    this.timeStamp_ = null;
                    this.timeStampBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
             */
            public Timestamp.Builder getTimeStampBuilder() {
                this.onChanged();
                return this.getTimeStampFieldBuilder().getBuilder();
            }

            /**
             * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
             */
            @Override
            public TimestampOrBuilder getTimeStampOrBuilder() {
                if (this.timeStampBuilder_ != null) {
                    return this.timeStampBuilder_.getMessageOrBuilder();
                } else {
                    return this.timeStamp_ == null ? Timestamp.getDefaultInstance() : this.timeStamp_;
                }
            }

            /**
             * <code>sint32 tz_offset = 2;</code>
             */
            @Override
            public int getTzOffset() {
                return this.tzOffset_;
            }

            /**
             * <code>sint32 tz_offset = 2;</code>
             */
            public Builder setTzOffset(int value) {
                this.tzOffset_ = value;
                this.onChanged();
                return this;
            }

            /**
             * <code>sint32 tz_offset = 2;</code>
             */
            public Builder clearTzOffset() {
                this.tzOffset_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }
    }

    public interface AbsoluteTimestampOrBuilder extends MessageOrBuilder {

        /**
         * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
         */
        boolean hasTimeStamp();

        /**
         * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
         */
        Timestamp getTimeStamp();

        /**
         * <code>.google.protobuf.Timestamp time_stamp = 1;</code>
         */
        TimestampOrBuilder getTimeStampOrBuilder();

        /**
         * <code>sint32 tz_offset = 2;</code>
         */
        int getTzOffset();
    }
}
