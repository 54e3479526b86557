package com.velvevia.protobuf.grpc.external.enrollment.common;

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

public final class SectionIds {

    public static final Descriptors.Descriptor sectionIdDescriptor;

    public static final GeneratedMessageV3.FieldAccessorTable sectionIdFieldAccessorTable;
    public static Descriptors.FileDescriptor fileDescriptor;

    static {
        String[] descriptorData = {"\nBlivongo/protobuf/grpc/external/enrollment/common/section_ids.proto\u00124com.livongo.protobuf.grpc.external.enrollment.common\"\u0080\u0001\n\tSectionId\"s\n\u0006Values\u0012\u000b\n\u0007UNKNOWN\u0010\u0000\u0012\u0018\n\u0014BROKEN_FLOW_RECOVERY\u0010\u0001\u0012\u000b\n\u0007SIGN_UP\u0010\u0002\u0012\f\n\bCOVERAGE\u0010\u0003\u0012\r\n\tABOUT_YOU\u0010\u0004\u0012\u000b\n\u0007WELCOME\u0010\u0005\u0012\u000b\n\u0007CONSENT\u0010\u0006b\u0006proto3"};
        fileDescriptor =
            Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData, new Descriptors.FileDescriptor[] {});
        sectionIdDescriptor = getDescriptor().getMessageTypes().get(0);
        sectionIdFieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(sectionIdDescriptor,new String[]{});
    }

    public static void registerAllExtensions(
        ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static Descriptors.Descriptor getSectionIdDescriptor() {
        return sectionIdDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getSectionIdFieldAccessorTable() {
        return sectionIdFieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public interface SectionIdOrBuilder extends MessageOrBuilder {}

    public static final class SectionId extends GeneratedMessageV3 implements SectionIdOrBuilder {

        public static final Parser<SectionId> PARSER = new AbstractParser<SectionId>() {
                public SectionId parsePartialFrom(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistryLite)
                    throws InvalidProtocolBufferException {
                    return new SectionId(input, extensionRegistryLite);
                }
            };
        private static final long serialVersionUID = 0L;
        public static final SectionId defaultInstance;

        static {
            defaultInstance = new SectionId();
        }

        public byte memoizedIsInitialized = -1;

        private SectionId(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SectionId() {}

        private SectionId(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            boolean done = false;
            try {
                while (!done){
                    int tag = input.readTag();
                    if ((tag != 0)) {
                        if (!parseUnknownField(
                            input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally{
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static SectionId parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SectionId parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        static UnknownFieldSet getUnknownFieldsOf(SectionId instance) {
            return instance.unknownFields;
        }

        public static SectionId getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SectionIds.getSectionIdDescriptor();
        }

        public static Parser<SectionId> parser() {
            return PARSER;
        }

        public static SectionId parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SectionId parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(
                PARSER, input, extensionRegistry);
        }

        public static SectionId parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SectionId parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static SectionId parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SectionId parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static SectionId parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SectionId parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {

            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SectionId parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SectionId parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {

            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(SectionId prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SectionId)) {
                return super.equals(obj);
            }
            SectionId other = (SectionId) obj;
            return unknownFields.equals(other.unknownFields);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Parser<SectionId> getParserForType() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            return new SectionId();
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return SectionIds.getSectionIdFieldAccessorTable().ensureFieldAccessorsInitialized(
                SectionId.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            unknownFields.writeTo(output);
        }

        public SectionId getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        public enum Values implements ProtocolMessageEnum {

            UNKNOWN(0),
            BROKEN_FLOW_RECOVERY(1),
            SIGN_UP(2),
            COVERAGE(3),
            ABOUT_YOU(4),
            WELCOME(5),
            CONSENT(6),
            UNRECOGNIZED(-1);

            public static final int ABOUT_YOU_VALUE = 4;
            public static final int BROKEN_FLOW_RECOVERY_VALUE = 1;
            public static final int CONSENT_VALUE = 6;
            public static final int COVERAGE_VALUE = 3;
            public static final int SIGN_UP_VALUE = 2;
            public static final int UNKNOWN_VALUE = 0;
            public static final int WELCOME_VALUE = 5;
            private static final Values[] VALUES = values();
            private static final Internal.EnumLiteMap<Values> internalValueMap =
                new Internal.EnumLiteMap<Values>() {
                    public Values findValueByNumber(int number) {
                        return Values.forNumber(number);
                    }
                };
            private final int value;

            Values(int index) {
                this.value = index;
            }

            public static Internal.EnumLiteMap<Values> internalGetValueMap() {
                return internalValueMap;
            }

            @Deprecated
            public static Values valueOf(int value) {
                return forNumber(value);
            }

            public static Values forNumber(int value) {
                switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return BROKEN_FLOW_RECOVERY;
                case 2:
                    return SIGN_UP;
                case 3:
                    return COVERAGE;
                case 4:
                    return ABOUT_YOU;
                case 5:
                    return WELCOME;
                case 6:
                    return CONSENT;
                }
                return null;
            }

            public static Values valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return SectionId.getDescriptor().getEnumTypes().get(0);
            }

            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements SectionIdOrBuilder {

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return SectionIds.getSectionIdDescriptor();
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return SectionIds.getSectionIdFieldAccessorTable().ensureFieldAccessorsInitialized(
                    SectionId.class, Builder.class);
            }

            public final void maybeForceBuilderInitialization(){
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {}
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor,
                Object value) {
                return super.addRepeatedField(fieldDescriptor, value);
            }

            public SectionId build() {
                SectionId result = buildPartial();
                if (!result.isInitialized()) {

                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public SectionId buildPartial() {
                SectionId result = new SectionId(this);
                onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.setField(fieldDescriptor, value);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index,
                Object value) {
                return super.setRepeatedField(fieldDescriptor, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder clone() {
                return super.clone();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SectionIds.getSectionIdDescriptor();
            }

            public SectionId getDefaultInstanceForType() {
                return SectionId.getDefaultInstance();
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                SectionId parsedMessage = null;
                try {
                    parsedMessage = SectionId.parser()
                        .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SectionId) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof SectionId) {
                    return mergeFrom((SectionId) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(SectionId other) {
                if (other == SectionId.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
        }
    }
}
