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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProtocolVersionOuterClass {
    public static final Descriptors.Descriptor protocolVersionDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_velvevia_protobuf_common_types_ProtocolVersion_fieldAccessorTable;
    public static Descriptors.FileDescriptor fileDescriptor;

    static {
        String desc = "\n3livongo/protobuf/common/types/protocolVersion.proto\u0012!com.livongo.protobuf.common.types\u001A3livongo/protobuf/common/types/semanticVersion.proto\"g\n\u000FProtocolVersion\u0012\u000F\n\u0007project\u0018\u0001 \u0001(\t\u0012C\n\u0007version\u0018\u0002 \u0001(\u000B22.com.livongo.protobuf.common.types.SemanticVersionb\u0006proto3";
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{desc}, new Descriptors.FileDescriptor[]{SemanticVersionOuterClass.getDescriptor()});
        protocolVersionDescriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_velvevia_protobuf_common_types_ProtocolVersion_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(protocolVersionDescriptor, new String[]{"Project", "Version"});
        SemanticVersionOuterClass.getDescriptor();
    }

    public static Descriptors.Descriptor getProtocolVersionDescriptor() {
        return protocolVersionDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_com_velvevia_protobuf_common_types_ProtocolVersion_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {

    }

    public interface ProtocolVersionOrBuilder
            extends MessageOrBuilder {

        /**
         * <code>string project = 1;</code>
         *
         * @return The project.
         */
        String getProject();

        /**
         * <code>string project = 1;</code>
         *
         * @return The bytes for project.
         */
        ByteString
        getProjectBytes();

        /**
         * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
         *
         * @return Whether the version field is set.
         */
        boolean hasVersion();

        /**
         * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
         *
         * @return The version.
         */
        SemanticVersionOuterClass.SemanticVersion getVersion();

        /**
         * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
         */
        SemanticVersionOuterClass.SemanticVersionOrBuilder getVersionOrBuilder();
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.common.types.ProtocolVersion}
     */
    public static final class ProtocolVersion extends
            GeneratedMessageV3 implements
            ProtocolVersionOrBuilder {
        public static final int PROJECT_FIELD_NUMBER = 1;
        public static final int VERSION_FIELD_NUMBER = 2;
        public static final ProtocolVersion DEFAULT_INSTANCE;
        private static final long serialVersionUID = 0L;
        public static final Parser<ProtocolVersion>
                PARSER = new AbstractParser<ProtocolVersion>() {
            @Override
            public ProtocolVersion parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ProtocolVersion(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new ProtocolVersion();
        }

        public volatile Object project;
        public byte memoizedIsInitialized = -1;
        public SemanticVersionOuterClass.SemanticVersion version;

        public ProtocolVersion() {
            this.project = "";
        }

        public ProtocolVersion(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public ProtocolVersion(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            String s = input.readStringRequireUtf8();

                            this.project = s;
                            break;
                        case 18:
                            SemanticVersionOuterClass.SemanticVersion.Builder subBuilder = null;
                            if (this.version != null) {
                                subBuilder = this.version.toBuilder();
                            }
                            this.version = input.readMessage(SemanticVersionOuterClass.SemanticVersion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.version);
                                this.version = subBuilder.buildPartial();
                            }

                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static ProtocolVersion parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProtocolVersion parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtocolVersion parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProtocolVersion parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtocolVersion parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProtocolVersion parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtocolVersion parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ProtocolVersion parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProtocolVersion parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ProtocolVersion parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProtocolVersion parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ProtocolVersion parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProtocolVersion getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return ProtocolVersionOuterClass.getProtocolVersionDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ProtocolVersion prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<ProtocolVersion> parser() {
            return PARSER;
        }

        @Override
        public ProtocolVersion getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProtocolVersionOuterClass.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            ProtocolVersion.class, ProtocolVersion.Builder.class);
        }

        /**
         * <code>string project = 1;</code>
         *
         * @return The project.
         */
        public String getProject() {
            Object ref = this.project;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                this.project = s;
                return s;
            }
        }

        /**
         * <code>string project = 1;</code>
         *
         * @return The bytes for project.
         */
        public ByteString
        getProjectBytes() {
            Object ref = this.project;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.project = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
         *
         * @return Whether the version field is set.
         */
        public boolean hasVersion() {
            return this.version != null;
        }

        /**
         * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
         *
         * @return The version.
         */
        public SemanticVersionOuterClass.SemanticVersion getVersion() {
            return this.version == null ? SemanticVersionOuterClass.SemanticVersion.getDefaultInstance() : this.version;
        }

        /**
         * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
         */
        public SemanticVersionOuterClass.SemanticVersionOrBuilder getVersionOrBuilder() {
            return getVersion();
        }

        @Override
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

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getProjectBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.project);
            }
            if (this.version != null) {
                output.writeMessage(2, getVersion());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getProjectBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.project);
            }
            if (this.version != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getVersion());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProtocolVersion)) {
                return super.equals(obj);
            }
            ProtocolVersion other = (ProtocolVersion) obj;

            if (!getProject().equals(other.getProject())) {
                return false;
            }
            if (hasVersion() != other.hasVersion()) {
                return false;
            }
            if (hasVersion()) {
                if (!getVersion().equals(other.getVersion())) {
                    return false;
                }
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + PROJECT_FIELD_NUMBER;
            hash = (53 * hash) + getProject().hashCode();
            if (hasVersion()) {
                hash = (37 * hash) + VERSION_FIELD_NUMBER;
                hash = (53 * hash) + getVersion().hashCode();
            }
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Parser<ProtocolVersion> getParserForType() {
            return PARSER;
        }

        @Override
        public ProtocolVersion.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public ProtocolVersion.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new ProtocolVersion.Builder() : new ProtocolVersion.Builder().mergeFrom(this);
        }

        @Override
        public ProtocolVersion.Builder newBuilderForType(
                BuilderParent parent) {
            return new ProtocolVersion.Builder(parent);
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new ProtocolVersion();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Protobuf type {@code com.velvevia.protobuf.common.types.ProtocolVersion}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<ProtocolVersion.Builder> implements
                ProtocolVersionOuterClass.ProtocolVersionOrBuilder {
            public Object project = "";
            public SemanticVersionOuterClass.SemanticVersion version;
            public SingleFieldBuilderV3<
                    SemanticVersionOuterClass.SemanticVersion, SemanticVersionOuterClass.SemanticVersion.Builder, SemanticVersionOuterClass.SemanticVersionOrBuilder> versionBuilder;

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProtocolVersionOuterClass.getProtocolVersionDescriptor();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // no nested field builders are created eagerly
                }
            }

            @Override
            public ProtocolVersion.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public ProtocolVersion build() {
                ProtocolVersion result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ProtocolVersionOuterClass.ProtocolVersion buildPartial() {
                ProtocolVersion result = new ProtocolVersion(this);
                result.project = this.project;
                if (this.versionBuilder == null) {
                    result.version = this.version;
                } else {
                    result.version = this.versionBuilder.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public ProtocolVersion.Builder clear() {
                super.clear();
                this.project = "";
                if (this.versionBuilder == null) {
                    this.version = null;
                } else {
                    this.version = null;
                    this.versionBuilder = null;
                }
                return this;
            }

            @Override
            public ProtocolVersion.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public ProtocolVersion.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public ProtocolVersion.Builder clone() {
                return super.clone();
            }

            @Override
            public ProtocolVersion.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public ProtocolVersion.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public ProtocolVersion getDefaultInstanceForType() {
                return ProtocolVersion.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ProtocolVersionOuterClass.getProtocolVersionDescriptor();
            }

            /**
             * <code>string project = 1;</code>
             *
             * @return The project.
             */
            public String getProject() {
                Object ref = this.project;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.project = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string project = 1;</code>
             *
             * @param value The project to set.
             * @return This builder for chaining.
             */
            public ProtocolVersion.Builder setProject(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.project = value;
                onChanged();
                return this;
            }

            /**
             * <code>string project = 1;</code>
             *
             * @return The bytes for project.
             */
            public ByteString
            getProjectBytes() {
                Object ref = this.project;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.project = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string project = 1;</code>
             *
             * @param value The bytes for project to set.
             * @return This builder for chaining.
             */
            public ProtocolVersion.Builder setProjectBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.project = value;
                onChanged();
                return this;
            }

            /**
             * <code>string project = 1;</code>
             *
             * @return This builder for chaining.
             */
            public ProtocolVersion.Builder clearProject() {

                this.project = getDefaultInstance().getProject();
                onChanged();
                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
             *
             * @return Whether the version field is set.
             */
            public boolean hasVersion() {
                return this.versionBuilder != null || this.version != null;
            }

            /**
             * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
             *
             * @return The version.
             */
            public SemanticVersionOuterClass.SemanticVersion getVersion() {
                if (this.versionBuilder == null) {
                    return this.version == null ? SemanticVersionOuterClass.SemanticVersion.getDefaultInstance() : this.version;
                } else {
                    return this.versionBuilder.getMessage();
                }
            }

            /**
             * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
             */
            public ProtocolVersion.Builder setVersion(SemanticVersionOuterClass.SemanticVersion value) {
                if (this.versionBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.version = value;

                    onChanged();
                } else {
                    this.versionBuilder.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
             */
            public ProtocolVersion.Builder setVersion(
                    SemanticVersionOuterClass.SemanticVersion.Builder builderForValue) {
                if (this.versionBuilder == null) {
                    this.version = builderForValue.build();
                    onChanged();
                } else {
                    this.versionBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
             */
            public ProtocolVersion.Builder mergeVersion(SemanticVersionOuterClass.SemanticVersion value) {
                if (this.versionBuilder == null) {
                    if (this.version != null) {
                        this.version =
                                SemanticVersionOuterClass.SemanticVersion.newBuilder(this.version).mergeFrom(value).buildPartial();
                    } else {
                        this.version = value;
                    }
                    onChanged();
                } else {
                    this.versionBuilder.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
             */
            public ProtocolVersion.Builder clearVersion() {
                if (this.versionBuilder == null) {
                    this.version = null;
                    onChanged();
                } else {
                    this.version = null;
                    this.versionBuilder = null;
                }

                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
             */
            public SemanticVersionOuterClass.SemanticVersion.Builder getVersionBuilder() {

                onChanged();
                return getVersionFieldBuilder().getBuilder();
            }

            /**
             * <code>.com.velvevia.protobuf.common.types.SemanticVersion version = 2;</code>
             */
            public SemanticVersionOuterClass.SemanticVersionOrBuilder getVersionOrBuilder() {
                if (this.versionBuilder != null) {
                    return this.versionBuilder.getMessageOrBuilder();
                } else {
                    return this.version == null ? SemanticVersionOuterClass.SemanticVersion.getDefaultInstance() : this.version;
                }
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProtocolVersionOuterClass.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                ProtocolVersionOuterClass.ProtocolVersion.class, ProtocolVersion.Builder.class);
            }

            public final SingleFieldBuilderV3<
                    SemanticVersionOuterClass.SemanticVersion, SemanticVersionOuterClass.SemanticVersion.Builder, SemanticVersionOuterClass.SemanticVersionOrBuilder>
            getVersionFieldBuilder() {
                if (this.versionBuilder == null) {
                    this.versionBuilder = new SingleFieldBuilderV3<>(getVersion(), getParentForChildren(), isClean());
                    this.version = null;
                }
                return this.versionBuilder;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public ProtocolVersion.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ProtocolVersionOuterClass.ProtocolVersion parsedMessage = null;
                try {
                    parsedMessage = ProtocolVersionOuterClass.ProtocolVersion.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProtocolVersionOuterClass.ProtocolVersion) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ProtocolVersion.Builder mergeFrom(
                    Message other) {
                if (other instanceof ProtocolVersionOuterClass.ProtocolVersion) {
                    return mergeFrom((ProtocolVersionOuterClass.ProtocolVersion) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtocolVersion.Builder mergeFrom(ProtocolVersionOuterClass.ProtocolVersion other) {
                if (other == getDefaultInstance()) {
                    return this;
                }
                if (!other.getProject().isEmpty()) {
                    this.project = other.project;
                    onChanged();
                }
                if (other.hasVersion()) {
                    mergeVersion(other.getVersion());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final ProtocolVersion.Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final ProtocolVersion.Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
