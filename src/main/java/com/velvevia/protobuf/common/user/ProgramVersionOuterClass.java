package com.velvevia.protobuf.common.user;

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

public final class ProgramVersionOuterClass {
    public static Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor programVersionDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    public interface ProgramVersionOrBuilder extends MessageOrBuilder {
    }

    static {
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n1livongo/protobuf/common/user/programVersion.proto\u0012 com.livongo.protobuf.common.user\"à\u0001\n\u000eProgramVersion\"Í\u0001\n\u0006Values\u0012\u000b\n\u0007INVALID\u0010\u0000\u0012\t\n\u0005UNSET\u0010\u0001\u0012\u0007\n\u0003DM1\u0010\u0002\u0012\b\n\u0004HTN1\u0010\u0003\u0012\u0007\n\u0003WM1\u0010\u0004\u0012\b\n\u0004DPP1\u0010\u0005\u0012\u0007\n\u0003BH1\u0010\u0006\u0012\b\n\u0004HTN2\u0010\u0007\u0012\u000b\n\u0007DEFAULT\u0010\b\u0012\b\n\u0004CKD1\u0010\t\u0012\u0011\n\rBH_MYSTRENGTH\u0010\n\u0012\u001a\n\u0016BH_MYSTRENGTH_COMPLETE\u0010\u000b\u0012\u0007\n\u0003HF1\u0010\f\u0012\u0016\n\u0012BH_MYSTRENGTH_PLUS\u0010\r\u0012\u000b\n\u0007DM_FLEX\u0010\u000eb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        programVersionDescriptor = getDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(programVersionDescriptor, new String[0]);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static final class ProgramVersion extends GeneratedMessageV3 implements ProgramVersionOrBuilder {
        public enum Values implements ProtocolMessageEnum {
            INVALID(0),
            UNSET(1),
            DM1(2),
            HTN1(3),
            WM1(4),
            DPP1(5),
            BH1(6),
            HTN2(7),
            DEFAULT(8),
            CKD1(9),
            BH_MYSTRENGTH(10),
            BH_MYSTRENGTH_COMPLETE(11),
            HF1(12),
            BH_MYSTRENGTH_PLUS(13),
            DM_FLEX(14),
            UNRECOGNIZED(-1);
            
            public static final int BH1_VALUE = 6;
            public static final int BH_MYSTRENGTH_COMPLETE_VALUE = 11;
            public static final int BH_MYSTRENGTH_PLUS_VALUE = 13;
            public static final int BH_MYSTRENGTH_VALUE = 10;
            public static final int CKD1_VALUE = 9;
            public static final int DEFAULT_VALUE = 8;
            public static final int DM1_VALUE = 2;
            public static final int DM_FLEX_VALUE = 14;
            public static final int DPP1_VALUE = 5;
            public static final int HF1_VALUE = 12;
            public static final int HTN1_VALUE = 3;
            public static final int HTN2_VALUE = 7;
            public static final int INVALID_VALUE = 0;
            public static final int UNSET_VALUE = 1;
            public static final int WM1_VALUE = 4;
            private static final Values[] VALUES = values();
            private static final Internal.EnumLiteMap<Values> internalValueMap = new Internal.EnumLiteMap<Values>() {
                public Values findValueByNumber(int number) {
                    return Values.forNumber(number);
                }
            };
            private final int value;

            @Deprecated
            public static Values valueOf(int value) {
                return forNumber(value);
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            public static Values forNumber(int value) {
                switch (value) {
                    case 0:
                        return INVALID;
                    case 1:
                        return UNSET;
                    case 2:
                        return DM1;
                    case 3:
                        return HTN1;
                    case 4:
                        return WM1;
                    case 5:
                        return DPP1;
                    case 6:
                        return BH1;
                    case 7:
                        return HTN2;
                    case 8:
                        return DEFAULT;
                    case 9:
                        return CKD1;
                    case 10:
                        return BH_MYSTRENGTH;
                    case 11:
                        return BH_MYSTRENGTH_COMPLETE;
                    case 12:
                        return HF1;
                    case 13:
                        return BH_MYSTRENGTH_PLUS;
                    case 14:
                        return DM_FLEX;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Values> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) ProgramVersion.getDescriptor().getEnumTypes().get(0);
            }

            public static Values valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private Values(int value) {
                this.value = value;
            }
        }

        public static final ProgramVersion DEFAULT_INSTANCE = new ProgramVersion();
        public static final Parser<ProgramVersion> PARSER = new AbstractParser<ProgramVersion>() {
            public ProgramVersion parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProgramVersion(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        public byte memoizedIsInitialized;

        public ProgramVersion(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public ProgramVersion() {
            this.memoizedIsInitialized = -1;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ProgramVersion();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public ProgramVersion(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                boolean done = false;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProgramVersionOuterClass.programVersionDescriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProgramVersionOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(ProgramVersion.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = 0 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProgramVersion)) {
                return super.equals(obj);
            }
            return this.unknownFields.equals(((ProgramVersion) obj).unknownFields);
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = ((((41 * 19) + getDescriptor().hashCode()) * 29) + this.unknownFields.hashCode());
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static ProgramVersion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ProgramVersion) PARSER.parseFrom(data);
        }

        public static ProgramVersion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProgramVersion) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProgramVersion parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ProgramVersion) PARSER.parseFrom(data);
        }

        public static ProgramVersion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProgramVersion) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProgramVersion parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ProgramVersion) PARSER.parseFrom(data);
        }

        public static ProgramVersion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProgramVersion) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProgramVersion parseFrom(InputStream input) throws IOException {
            return (ProgramVersion) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ProgramVersion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ProgramVersion) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProgramVersion parseDelimitedFrom(InputStream input) throws IOException {
            return (ProgramVersion) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ProgramVersion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ProgramVersion) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProgramVersion parseFrom(CodedInputStream input) throws IOException {
            return (ProgramVersion) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ProgramVersion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ProgramVersion) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ProgramVersion prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Parser<ProgramVersion> parser() {
            return PARSER;
        }

        public Parser<ProgramVersion> getParserForType() {
            return PARSER;
        }

        public ProgramVersion getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ProgramVersionOrBuilder {
            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ProgramVersionOuterClass.programVersionDescriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProgramVersionOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(ProgramVersion.class, Builder.class);
            }

            public final void maybeForceBuilderInitialization() {
                // The message has no fields, so there are no nested field builders to create.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProgramVersionOuterClass.programVersionDescriptor;
            }

            public ProgramVersion getDefaultInstanceForType() {
                return ProgramVersion.getDefaultInstance();
            }

            public ProgramVersion build() {
                ProgramVersion result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public ProgramVersion buildPartial() {
                ProgramVersion result = new ProgramVersion(this);
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ProgramVersion) {
                    return mergeFrom((ProgramVersion) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ProgramVersion other) {
                if (other == ProgramVersion.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ProgramVersion unfinishedMessage = null;
                ProgramVersion parsedMessage;
                try {
                    try {
                        parsedMessage = (ProgramVersion) ProgramVersion.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (ProgramVersion) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static ProgramVersion getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
}
