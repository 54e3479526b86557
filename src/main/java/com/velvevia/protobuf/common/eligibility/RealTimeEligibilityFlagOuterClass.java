package com.velvevia.protobuf.common.eligibility;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RealTimeEligibilityFlagOuterClass {
    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\nAlivongo/protobuf/common/eligibility/realTimeEligibilityFlag.proto\u0012'com.livongo.protobuf.common.eligibility\"E\n\u0017RealTimeEligibilityFlag\"*\n\u0006Values\u0012\u000b\n\u0007UNKNOWN\u0010\u0000\u0012\b\n\u0004LIVE\u0010\u0001\u0012\t\n\u0005REASK\u0010\u0002b\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    public static final Descriptors.Descriptor realTimeEligibilityFlagDescriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] fieldNames = new String[0];
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(realTimeEligibilityFlagDescriptor, fieldNames);
    }

    public static Descriptors.Descriptor getRealTimeEligibilityFlagDescriptor() {
        return realTimeEligibilityFlagDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static final class RealTimeEligibilityFlag extends GeneratedMessageV3 implements RealTimeEligibilityFlagOrBuilder {
        public static final RealTimeEligibilityFlag defaultInstance = new RealTimeEligibilityFlag();
        public static final Parser<RealTimeEligibilityFlag> parserInstance = new AbstractParser<RealTimeEligibilityFlag>() {
            @Override
            public RealTimeEligibilityFlag parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new RealTimeEligibilityFlag(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        public byte memoizedIsInitialized;

        public RealTimeEligibilityFlag(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public RealTimeEligibilityFlag() {
            this.memoizedIsInitialized = -1;
        }

        // The message has no fields, so every tag read is kept as an unknown field.
        public RealTimeEligibilityFlag(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RealTimeEligibilityFlagOuterClass.realTimeEligibilityFlagDescriptor;
        }

        public static RealTimeEligibilityFlag parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteBuffer);
        }

        public static RealTimeEligibilityFlag parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static RealTimeEligibilityFlag parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteString);
        }

        public static RealTimeEligibilityFlag parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteString, extensionRegistryLite);
        }

        public static RealTimeEligibilityFlag parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data);
        }

        public static RealTimeEligibilityFlag parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data, extensionRegistryLite);
        }

        public static RealTimeEligibilityFlag parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, inputStream);
        }

        public static RealTimeEligibilityFlag parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, inputStream, extensionRegistryLite);
        }

        public static RealTimeEligibilityFlag parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, inputStream);
        }

        public static RealTimeEligibilityFlag parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, inputStream, extensionRegistryLite);
        }

        public static RealTimeEligibilityFlag parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, codedInputStream);
        }

        public static RealTimeEligibilityFlag parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(RealTimeEligibilityFlag realTimeEligibilityFlag) {
            return defaultInstance.toBuilder().mergeFrom(realTimeEligibilityFlag);
        }

        public static Parser<RealTimeEligibilityFlag> parser() {
            return parserInstance;
        }

        public static Parser getParserInstance() {
            return parserInstance;
        }

        public static RealTimeEligibilityFlag getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new RealTimeEligibilityFlag();
        }

        @Override
        public Parser<RealTimeEligibilityFlag> getParserForType() {
            return parserInstance;
        }

        @Override
        public RealTimeEligibilityFlag getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static UnknownFieldSet extractUnknownFields(RealTimeEligibilityFlag realTimeEligibilityFlag) {
            return realTimeEligibilityFlag.unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int serializedSize = this.unknownFields.getSerializedSize() + 0;
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RealTimeEligibilityFlag)) {
                return super.equals(obj);
            }
            return this.unknownFields.equals(((RealTimeEligibilityFlag) obj).unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = ((getDescriptor().hashCode() + 779) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RealTimeEligibilityFlagOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(RealTimeEligibilityFlag.class, Builder.class);
        }

        @Override
        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RealTimeEligibilityFlagOrBuilder {
            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return RealTimeEligibilityFlagOuterClass.realTimeEligibilityFlagDescriptor;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RealTimeEligibilityFlagOuterClass.realTimeEligibilityFlagDescriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RealTimeEligibilityFlagOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(RealTimeEligibilityFlag.class, Builder.class);
            }

            public final void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public RealTimeEligibilityFlag getDefaultInstanceForType() {
                return RealTimeEligibilityFlag.getDefaultInstance();
            }

            @Override
            public RealTimeEligibilityFlag build() {
                RealTimeEligibilityFlag buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public RealTimeEligibilityFlag buildPartial() {
                RealTimeEligibilityFlag realTimeEligibilityFlag = new RealTimeEligibilityFlag((GeneratedMessageV3.Builder<?>) this);
                onBuilt();
                return realTimeEligibilityFlag;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof RealTimeEligibilityFlag) {
                    return mergeFrom((RealTimeEligibilityFlag) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(RealTimeEligibilityFlag realTimeEligibilityFlag) {
                if (realTimeEligibilityFlag == RealTimeEligibilityFlag.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(realTimeEligibilityFlag.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                RealTimeEligibilityFlag unfinishedMessage = null;
                RealTimeEligibilityFlag parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = RealTimeEligibilityFlag.parserInstance.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (RealTimeEligibilityFlag) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw t;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public enum Values implements ProtocolMessageEnum {
            UNKNOWN(0),
            LIVE(1),
            REASK(2),
            UNRECOGNIZED(-1);
            
            public static final int LIVE_VALUE = 1;
            public static final int REASK_VALUE = 2;
            public static final int UNKNOWN_VALUE = 0;
            private static final Internal.EnumLiteMap<Values> internalValueMap = new Internal.EnumLiteMap<Values>() {
                @Override
                public Values findValueByNumber(int i) {
                    return Values.forNumber(i);
                }
            };
            private static final Values[] VALUES = values();
            private final int value;

            private Values(int i) {
                this.value = i;
            }

            @Deprecated
            public static Values valueOf(int i) {
                return forNumber(i);
            }

            public static Values forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return LIVE;
                }
                if (i != 2) {
                    return null;
                }
                return REASK;
            }

            public static Internal.EnumLiteMap<Values> internalGetValueMap() {
                return internalValueMap;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return RealTimeEligibilityFlag.getDescriptor().getEnumTypes().get(0);
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            public static Values valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
                if (enumValueDescriptor.getType() == getDescriptor()) {
                    return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }
    }

    public interface RealTimeEligibilityFlagOrBuilder extends MessageOrBuilder {
    }
}
