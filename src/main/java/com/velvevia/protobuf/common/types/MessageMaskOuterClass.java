package com.velvevia.protobuf.common.types;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class MessageMaskOuterClass {

    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n0livongo/protobuf/common/types/message_mask.proto\u0012!com.livongo.protobuf.common.types\"\u009c\u0003\n\u000bMessageMask\u0012T\n\u000bdefinitions\u0018\u0001 \u0003(\u000b2?.com.livongo.protobuf.common.types.MessageMask.DefinitionsEntry\u0012B\n\u0002of\u0018\u0002 \u0003(\u000b26.com.livongo.protobuf.common.types.MessageMask.OfEntry\u001ab\n\u0010DefinitionsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012=\n\u0005value\u0018\u0002 \u0001(\u000b2..com.livongo.protobuf.common.types.MessageMask:\u00028\u0001\u001ab\n\u0007OfEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012F\n\u0005value\u0018\u0002 \u0001(\u000e27.com.livongo.protobuf.common.types.MessageMask.MaskType:\u00028\u0001\"+\n\bMaskType\u0012\b\n\u0004DROP\u0010\u0000\u0012\b\n\u0004KEEP\u0010\u0001\u0012\u000b\n\u0007BY_TYPE\u0010\u0002b\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    public static final Descriptors.Descriptor messageMaskDescriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable messageMaskFieldAccessorTable;
    public static final Descriptors.Descriptor definitionsEntryDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable definitionsEntryFieldAccessorTable;
    public static final Descriptors.Descriptor ofEntryDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable ofEntryFieldAccessorTable;

    static {
        String[] messageFields = {"Definitions", "Of"};
        messageMaskFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageMaskDescriptor, messageFields);
        definitionsEntryDescriptor = messageMaskDescriptor.getNestedTypes().get(0);
        String[] definitionsEntryFields = {"Key", "Value"};
        definitionsEntryFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(definitionsEntryDescriptor, definitionsEntryFields);
        ofEntryDescriptor = messageMaskDescriptor.getNestedTypes().get(1);
        String[] ofEntryFields = {"Key", "Value"};
        ofEntryFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(ofEntryDescriptor, ofEntryFields);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface MessageMaskOrBuilder extends MessageOrBuilder {
        int getDefinitionsCount();

        boolean containsDefinitions(String key);

        @Deprecated
        Map<String, MessageMask> getDefinitions();

        Map<String, MessageMask> getDefinitionsMap();

        MessageMask getDefinitionsOrDefault(String key, MessageMask defaultValue);

        MessageMask getDefinitionsOrThrow(String key);

        int getOfCount();

        boolean containsOf(String key);

        @Deprecated
        Map<String, MessageMask.MaskType> getOf();

        Map<String, MessageMask.MaskType> getOfMap();

        MessageMask.MaskType getOfOrDefault(String key, MessageMask.MaskType defaultValue);

        MessageMask.MaskType getOfOrThrow(String key);

        @Deprecated
        Map<String, Integer> getOfValue();

        Map<String, Integer> getOfValueMap();

        int getOfValueOrDefault(String key, int defaultValue);

        int getOfValueOrThrow(String key);
    }

    public static final class MessageMask extends GeneratedMessageV3 implements MessageMaskOrBuilder {

        public static final int DEFINITIONS_FIELD_NUMBER = 1;
        public static final int OF_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        public static final Internal.MapAdapter.Converter<Integer, MaskType> ofConverter = Internal.MapAdapter.newEnumConverter(MaskType.internalGetValueMap(), MaskType.UNRECOGNIZED);
        public static final MessageMask defaultInstance = new MessageMask();
        public static final Parser<MessageMask> parser = new AbstractParser<MessageMask>() {
            @Override
            public MessageMask parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MessageMask(input, extensionRegistry);
            }
        };
        public byte memoizedIsInitialized;
        public MapField<String, MessageMask> definitionsField;
        public MapField<String, Integer> ofField;

        
        public MessageMask(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public MessageMask() {
            this.memoizedIsInitialized = -1;
        }

        
        public MessageMask(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        case 10:
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.definitionsField = MapField.newMapField(DefinitionsDefaultEntry.defaultEntry);
                                mutable_bitField0_ |= 1;
                            }
                            MapEntry<String, MessageMask> definitions = input.readMessage(DefinitionsDefaultEntry.defaultEntry.getParserForType(), extensionRegistry);
                            this.definitionsField.getMutableMap().put(definitions.getKey(), definitions.getValue());
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 2) == 0) {
                                this.ofField = MapField.newMapField(OfDefaultEntry.defaultEntry);
                                mutable_bitField0_ |= 2;
                            }
                            MapEntry<String, Integer> of = input.readMessage(OfDefaultEntry.defaultEntry.getParserForType(), extensionRegistry);
                            this.ofField.getMutableMap().put(of.getKey(), of.getValue());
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
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor getDescriptor() {
            return getMessageMaskDescriptor();
        }

        @Override
        public MapField internalGetMapField(int number) {
            switch (number) {
                case 1:
                    return getDefinitionsField();
                case 2:
                    return getOfField();
                default:
                    throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        public final MapField<String, MessageMask> getDefinitionsField() {
            if (this.definitionsField == null) {
                return MapField.emptyMapField(DefinitionsDefaultEntry.defaultEntry);
            }
            return this.definitionsField;
        }

        public final MapField<String, Integer> getOfField() {
            if (this.ofField == null) {
                return MapField.emptyMapField(OfDefaultEntry.defaultEntry);
            }
            return this.ofField;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return getMessageMaskFieldAccessorTable().ensureFieldAccessorsInitialized(MessageMask.class, Builder.class);
        }

        @Override
        public int getDefinitionsCount() {
            return getDefinitionsField().getMap().size();
        }

        @Override
        public boolean containsDefinitions(String key) {
            if (key != null) {
                return getDefinitionsField().getMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        @Deprecated
        public Map<String, MessageMask> getDefinitions() {
            return getDefinitionsMap();
        }

        @Override
        public Map<String, MessageMask> getDefinitionsMap() {
            return getDefinitionsField().getMap();
        }

        @Override
        public MessageMask getDefinitionsOrDefault(String key, MessageMask defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, MessageMask> map = getDefinitionsField().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public MessageMask getDefinitionsOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, MessageMask> map = getDefinitionsField().getMap();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }

        @Override
        public int getOfCount() {
            return getOfField().getMap().size();
        }

        @Override
        public boolean containsOf(String key) {
            if (key != null) {
                return getOfField().getMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        @Deprecated
        public Map<String, MaskType> getOf() {
            return getOfMap();
        }

        @Override
        public Map<String, MaskType> getOfMap() {
            return wrapMaskTypeMap(getOfField().getMap());
        }

        public static final Map<String, MaskType> wrapMaskTypeMap(Map<String, Integer> map) {
            return new Internal.MapAdapter(map, ofConverter);
        }

        @Override
        @Deprecated
        public Map<String, Integer> getOfValue() {
            return getOfValueMap();
        }

        @Override
        public Map<String, Integer> getOfValueMap() {
            return getOfField().getMap();
        }

        @Override
        public MaskType getOfOrDefault(String key, MaskType defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Integer> map = getOfField().getMap();
            return map.containsKey(key) ? ofConverter.doForward(map.get(key)) : defaultValue;
        }

        @Override
        public MaskType getOfOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Integer> map = getOfField().getMap();
            if (map.containsKey(key)) {
                return ofConverter.doForward(map.get(key));
            }
            throw new IllegalArgumentException();
        }

        @Override
        public int getOfValueOrDefault(String key, int defaultValue) {
            if (key != null?true:false) {
                Map<String,Integer> map = getOfField().getMap();
                return (map.containsKey(key)?map.get(key):defaultValue);
            } else {
                throw new NullPointerException();
            }
        }

        @Override
        public int getOfValueOrThrow(String key) {
            if (key != null?true:false) {
                Map<String,Integer> map = getOfField().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                } else {
                    throw new IllegalArgumentException();
                }
            } else {
                throw new NullPointerException();
            }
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

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            GeneratedMessageV3.serializeStringMapTo(output, getDefinitionsField(), DefinitionsDefaultEntry.defaultEntry, 1);
            GeneratedMessageV3.serializeStringMapTo(output, getOfField(), OfDefaultEntry.defaultEntry, 2);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (Map.Entry<String, MessageMask> entry : getDefinitionsField().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(1, DefinitionsDefaultEntry.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }
            for (Map.Entry<String, Integer> entry2 : getOfField().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(2, OfDefaultEntry.defaultEntry.newBuilderForType().setKey(entry2.getKey()).setValue(entry2.getValue().intValue()).build());
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MessageMask)) {
                return super.equals(obj);
            }
            MessageMask other = (MessageMask) obj;
            if (!getDefinitionsField().equals(other.getDefinitionsField())) {
                return false;
            }
            return getOfField().equals(other.getOfField()) && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (!getDefinitionsField().getMap().isEmpty()) {
                hash = (((hash * 37) + 1) * 53) + getDefinitionsField().hashCode();
            }
            if (!getOfField().getMap().isEmpty()) {
                hash = (((hash * 37) + 2) * 53) + getOfField().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static final class DefinitionsDefaultEntry {
            public static final MapEntry<String, MessageMask> defaultEntry =
                    MapEntry.newDefaultInstance(MessageMaskOuterClass.getDefinitionsEntryDescriptor(), WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, MessageMask.getDefaultInstance());
        }

        public static final class OfDefaultEntry {
            public static final MapEntry<String, Integer> defaultEntry =
                    MapEntry.newDefaultInstance(MessageMaskOuterClass.getOfEntryDescriptor(), WireFormat.FieldType.STRING, "", WireFormat.FieldType.ENUM, MaskType.DROP.getNumber());
        }

        public static MessageMask parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static MessageMask parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static MessageMask parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static MessageMask parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static MessageMask parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static MessageMask parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static MessageMask parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static MessageMask parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public static MessageMask parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
        }

        public static MessageMask parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
        }

        public static MessageMask parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static MessageMask parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(MessageMask prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageMaskOrBuilder {
            public int bitField0_;
            public MapField<String, MessageMask> definitionsField_;
            public MapField<String, Integer> ofField_;

            public static final Descriptors.Descriptor getDescriptor() {
                return MessageMaskOuterClass.getMessageMaskDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getMessageMaskFieldAccessorTable().ensureFieldAccessorsInitialized(MessageMask.class, Builder.class);
            }

            @Override
            public MapField internalGetMapField(int number) {
                switch(number) {
                    case 1:
                        return getDefinitionsField();
                    case 2:
                        return getOfField();
                    default:
                        throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            @Override
            public MapField internalGetMutableMapField(int number) {
                switch (number) {
                    case 1:
                        return getMutableDefinitionsField();
                    case 2:
                        return getMutableOfField();
                    default:
                        throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            public final MapField<String, MessageMask> getDefinitionsField() {
                if (this.definitionsField_ == null) {
                    return MapField.emptyMapField(DefinitionsDefaultEntry.defaultEntry);
                }
                return this.definitionsField_;
            }

            public final MapField<String, MessageMask> getMutableDefinitionsField() {
                onChanged();
                if (this.definitionsField_ == null) {
                    this.definitionsField_ = MapField.newMapField(DefinitionsDefaultEntry.defaultEntry);
                }
                if (!this.definitionsField_.isMutable()) {
                    this.definitionsField_ = this.definitionsField_.copy();
                }
                return this.definitionsField_;
            }

            public final MapField<String, Integer> getOfField() {
                if (this.ofField_ == null) {
                    return MapField.emptyMapField(OfDefaultEntry.defaultEntry);
                }
                return this.ofField_;
            }

            public final MapField<String, Integer> getMutableOfField() {
                onChanged();
                if (this.ofField_ == null) {
                    this.ofField_ = MapField.newMapField(OfDefaultEntry.defaultEntry);
                }
                if (!this.ofField_.isMutable()) {
                    this.ofField_ = this.ofField_.copy();
                }
                return this.ofField_;
            }

            @Override
            public int getDefinitionsCount() {
                return getDefinitionsField().getMap().size();
            }

            @Override
            public boolean containsDefinitions(String key) {
                if (key != null) {
                    return getDefinitionsField().getMap().containsKey(key);
                }
                throw new NullPointerException();
            }

            @Override
            @Deprecated
            public Map<String, MessageMask> getDefinitions() {
                return getDefinitionsMap();
            }

            @Override
            public Map<String, MessageMask> getDefinitionsMap() {
                return getDefinitionsField().getMap();
            }

            @Override
            public MessageMask getDefinitionsOrDefault(String key, MessageMask defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, MessageMask> map = getDefinitionsField().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public MessageMask getDefinitionsOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, MessageMask> map = getDefinitionsField().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }

            public Builder clearDefinitions() {
                getMutableDefinitionsField().getMutableMap().clear();
                return this;
            }

            public Builder removeDefinitions(String key) {
                if (key != null) {
                    getMutableDefinitionsField().getMutableMap().remove(key);
                    return this;
                }
                throw new NullPointerException();
            }

            @Deprecated
            public Map<String, MessageMask> getMutableDefinitions() {
                return getMutableDefinitionsField().getMutableMap();
            }

            public Builder putDefinitions(String key, MessageMask value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value != null) {
                    getMutableDefinitionsField().getMutableMap().put(key, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder putAllDefinitions(Map<String, MessageMask> values) {
                getMutableDefinitionsField().getMutableMap().putAll(values);
                return this;
            }

            @Override
            public int getOfCount() {
                return getOfField().getMap().size();
            }

            @Override
            public boolean containsOf(String key) {
                if (key != null) {
                    return getOfField().getMap().containsKey(key);
                }
                throw new NullPointerException();
            }

            @Override
            @Deprecated
            public Map<String, MaskType> getOf() {
                return getOfMap();
            }

            @Override
            public Map<String, MaskType> getOfMap() {
                return MessageMask.wrapMaskTypeMap(getOfField().getMap());
            }

            @Override
            public MaskType getOfOrDefault(String key, MaskType defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Integer> map = getOfField().getMap();
                return map.containsKey(key) ? MessageMask.ofConverter.doForward(map.get(key)) : defaultValue;
            }

            @Override
            public MaskType getOfOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Integer> map = getOfField().getMap();
                if (map.containsKey(key)) {
                    return MessageMask.ofConverter.doForward(map.get(key));
                }
                throw new IllegalArgumentException();
            }

            @Override
            @Deprecated
            public Map<String, Integer> getOfValue() {
                return getOfValueMap();
            }

            @Override
            public Map<String, Integer> getOfValueMap() {
                return getOfField().getMap();
            }

            public Builder clearOf() {
                getMutableOfField().getMutableMap().clear();
                return this;
            }

            public Builder removeOf(String key) {
                if (key != null) {
                    getMutableOfField().getMutableMap().remove(key);
                    return this;
                }
                throw new NullPointerException();
            }

            @Deprecated
            public Map<String, MaskType> getMutableOf() {
                return MessageMask.wrapMaskTypeMap(getMutableOfField().getMutableMap());
            }

            public Builder putOf(String key, MaskType value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value != null) {
                    getMutableOfField().getMutableMap().put(key, MessageMask.ofConverter.doBackward(value));
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder putAllOf(Map<String, MaskType> values) {
                MessageMask.wrapMaskTypeMap(getMutableOfField().getMutableMap()).putAll(values);
                return this;
            }

            @Override
            public int getOfValueOrDefault(String key, int defaultValue) {
                if (key != null?true:false) {
                    Map<String,Integer> map = getOfField().getMap();
                    return (map.containsKey(key)?map.get(key).intValue():defaultValue);
                } else {
                    throw new NullPointerException();
                }
            }

            @Override
            public int getOfValueOrThrow(String key) {
                if (key != null?true:false) {
                    Map<String,Integer> map = getOfField().getMap();
                    if (map.containsKey(key)) {
                        return map.get(key).intValue();
                    } else {
                        throw new IllegalArgumentException();
                    }
                } else {
                    throw new NullPointerException();
                }
            }

            @Deprecated
            public Map<String, Integer> getMutableOfValue() {
                return getMutableOfField().getMutableMap();
            }

            public Builder putOfValue(String key, int value) {
                if (key != null) {
                    getMutableOfField().getMutableMap().put(key, Integer.valueOf(value));
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder putAllOfValue(Map<String, Integer> values) {
                getMutableOfField().getMutableMap().putAll(values);
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (MessageMask.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                getMutableDefinitionsField().clear();
                getMutableOfField().clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return MessageMaskOuterClass.getMessageMaskDescriptor();
            }

            @Override
            public MessageMask getDefaultInstanceForType() {
                return MessageMask.getDefaultInstance();
            }

            @Override
            public MessageMask build() {
                MessageMask result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public MessageMask buildPartial() {
                MessageMask result = new MessageMask(this);
                result.definitionsField = getDefinitionsField();
                result.definitionsField.makeImmutable();
                result.ofField = getOfField();
                result.ofField.makeImmutable();
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MessageMask) {
                    return mergeFrom((MessageMask) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(MessageMask other) {
                if (other == MessageMask.getDefaultInstance()) {
                    return this;
                }
                getMutableDefinitionsField().mergeFrom(other.getDefinitionsField());
                getMutableOfField().mergeFrom(other.getOfField());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MessageMask parsedMessage = null;
                try {
                    parsedMessage = MessageMask.parser.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MessageMask) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }
        }

        public enum MaskType implements ProtocolMessageEnum {
            DROP(0),
            KEEP(1),
            BY_TYPE(2),
            UNRECOGNIZED(-1);

            private static final MaskType[] VALUES = values();
            private static final Internal.EnumLiteMap<MaskType> internalValueMap = new Internal.EnumLiteMap<MaskType>() {
                
                public MaskType findValueByNumber(int number) {
                    return MaskType.forNumber(number);
                }
            };
            public static final int BY_TYPE_VALUE = 2;
            public static final int DROP_VALUE = 0;
            public static final int KEEP_VALUE = 1;
            private final int value;

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            
            @Deprecated
            public static MaskType valueOf(int value) {
                return forNumber(value);
            }

            public static MaskType forNumber(int value) {
                if (value == 0) {
                    return DROP;
                }
                if (value == 1) {
                    return KEEP;
                }
                if (value != 2) {
                    return null;
                }
                return BY_TYPE;
            }

            public static Internal.EnumLiteMap<MaskType> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return MessageMask.getDescriptor().getEnumTypes().get(0);
            }

            public static MaskType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private MaskType(int value) {
                this.value = value;
            }
        }

        public static Parser<MessageMask> parser() {
            return parser;
        }

        public Parser<MessageMask> getParserForType() {
            return parser;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new MessageMask();
        }

        public MessageMask getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static MessageMask getDefaultInstance() {
            return defaultInstance;
        }
    }

    public static Descriptors.Descriptor getMessageMaskDescriptor() {
        return messageMaskDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getMessageMaskFieldAccessorTable() {
        return messageMaskFieldAccessorTable;
    }

    public static Descriptors.Descriptor getDefinitionsEntryDescriptor() {
        return definitionsEntryDescriptor;
    }

    public static Descriptors.Descriptor getOfEntryDescriptor() {
        return ofEntryDescriptor;
    }
}
