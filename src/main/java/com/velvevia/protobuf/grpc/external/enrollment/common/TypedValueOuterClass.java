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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.DateOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypedValueOuterClass {

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface TypedValueOrBuilder extends
            MessageOrBuilder {

        public abstract TypedValue.ValueCase getValueCase();

        /**
         * <code>string text = 3;</code>
         */
        public abstract String getText();

        /**
         * <code>string text = 3;</code>
         */
        public abstract com.google.protobuf.ByteString
        getTextBytes();

        /**
         * <code>string single_select_enum_code = 4;</code>
         */
        public abstract String getSingleSelectEnumCode();

        /**
         * <code>string single_select_enum_code = 4;</code>
         */
        public abstract com.google.protobuf.ByteString
        getSingleSelectEnumCodeBytes();

        /**
         * <code>RepeatedEnum multi_select_enum = 5;</code>
         */
        public abstract boolean hasMultiSelectEnum();

        /**
         * <code>RepeatedEnum multi_select_enum = 5;</code>
         */
        public abstract TypedValue.RepeatedEnum getMultiSelectEnum();

        /**
         * <code>RepeatedEnum multi_select_enum = 5;</code>
         */
        public abstract TypedValue.RepeatedEnumOrBuilder getMultiSelectEnumOrBuilder();

        /**
         * <code>bool boolean = 6;</code>
         */
        public abstract boolean getBoolean();

        /**
         * <code>int32 integer = 7;</code>
         */
        public abstract int getInteger();

        /**
         * <code>float float = 8;</code>
         */
        public abstract float getFloat();

        /**
         * <code>Date date = 9;</code>
         */
        public abstract boolean hasDate();

        /**
         * <code>Date date = 9;</code>
         */
        public abstract DateOuterClass.Date getDate();

        /**
         * <code>Date date = 9;</code>
         */
        public abstract DateOuterClass.DateOrBuilder getDateOrBuilder();

        /**
         * <code>CompoundValue compound = 10;</code>
         */
        public abstract boolean hasCompound();

        /**
         * <code>CompoundValue compound = 10;</code>
         */
        public abstract TypedValue.CompoundValue getCompound();

        /**
         * <code>CompoundValue compound = 10;</code>
         */
        public abstract TypedValue.CompoundValueOrBuilder getCompoundOrBuilder();

        /**
         * <code>UnionValue union = 11;</code>
         */
        public abstract boolean hasUnion();

        /**
         * <code>UnionValue union = 11;</code>
         */
        public abstract TypedValue.UnionValue getUnion();

        /**
         * <code>UnionValue union = 11;</code>
         */
        public abstract TypedValue.UnionValueOrBuilder getUnionOrBuilder();

        /**
         * <code>string password_text = 12;</code>
         */
        public abstract String getPasswordText();

        /**
         * <code>string password_text = 12;</code>
         */
        public abstract com.google.protobuf.ByteString
        getPasswordTextBytes();
    }

    /**
     * Protobuf type {@code TypedValue}
     */
    public static final class TypedValue extends
            GeneratedMessageV3 implements
            TypedValueOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int TEXT_FIELD_NUMBER = 3;
        public static final int SINGLE_SELECT_ENUM_CODE_FIELD_NUMBER = 4;
        public static final int MULTI_SELECT_ENUM_FIELD_NUMBER = 5;
        public static final int BOOLEAN_FIELD_NUMBER = 6;
        public static final int INTEGER_FIELD_NUMBER = 7;
        public static final int FLOAT_FIELD_NUMBER = 8;
        public static final int DATE_FIELD_NUMBER = 9;
        public static final int COMPOUND_FIELD_NUMBER = 10;
        public static final int UNION_FIELD_NUMBER = 11;
        public static final int PASSWORD_TEXT_FIELD_NUMBER = 12;
        public static final TypedValue DEFAULT_INSTANCE;
        public static final Parser<TypedValue> PARSER;

        static {
            DEFAULT_INSTANCE = new TypedValue();
            PARSER = new AbstractParser<TypedValue>() {
                @Override
                public TypedValue parsePartialFrom(CodedInputStream input,
                                                   ExtensionRegistryLite config)
                        throws InvalidProtocolBufferException {
                    return new TypedValue(input, config);
                }
            };
        }

        public int valueCase = 0;
        public Object value;
        public byte memoizedIsInitialized = -1;

        // Use TypedValue.newBuilder() to construct.
        public TypedValue(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public TypedValue() {
        }

        public TypedValue(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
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
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            valueCase = 3;
                            value = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            valueCase = 4;
                            value = s;
                            break;
                        }
                        case 42: {
                            RepeatedEnum.Builder subBuilder = null;
                            if (valueCase == 5) {
                                subBuilder = ((RepeatedEnum) value).toBuilder();
                            }
                            value =
                                    input.readMessage(RepeatedEnum.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((RepeatedEnum) value);
                                value = subBuilder.buildPartial();
                            }
                            valueCase = 5;
                            break;
                        }
                        case 48: {
                            valueCase = 6;
                            value = input.readBool();
                            break;
                        }
                        case 56: {
                            valueCase = 7;
                            value = input.readInt32();
                            break;
                        }
                        case 69: {
                            valueCase = 8;
                            value = input.readFloat();
                            break;
                        }
                        case 74: {
                            DateOuterClass.Date.Builder subBuilder = null;
                            if (valueCase == 9) {
                                subBuilder = ((DateOuterClass.Date) value).toBuilder();
                            }
                            value =
                                    input.readMessage(DateOuterClass.Date.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((DateOuterClass.Date) value);
                                value = subBuilder.buildPartial();
                            }
                            valueCase = 9;
                            break;
                        }
                        case 82: {
                            CompoundValue.Builder subBuilder = null;
                            if (valueCase == 10) {
                                subBuilder = ((CompoundValue) value).toBuilder();
                            }
                            value =
                                    input.readMessage(CompoundValue.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((CompoundValue) value);
                                value = subBuilder.buildPartial();
                            }
                            valueCase = 10;
                            break;
                        }
                        case 90: {
                            UnionValue.Builder subBuilder = null;
                            if (valueCase == 11) {
                                subBuilder = ((UnionValue) value).toBuilder();
                            }
                            value =
                                    input.readMessage(UnionValue.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((UnionValue) value);
                                value = subBuilder.buildPartial();
                            }
                            valueCase = 11;
                            break;
                        }
                        case 98: {
                            String s = input.readStringRequireUtf8();

                            valueCase = 12;
                            value = s;
                            break;
                        }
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

        public static Descriptors.Descriptor
        getDescriptor() {
            return TypedValueOuterClass.typedValueDescriptor;
        }

        public static TypedValue getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TypedValue> parser() {
            return PARSER;
        }

        public static TypedValue parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TypedValue parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypedValue parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TypedValue parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypedValue parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TypedValue parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypedValue parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TypedValue parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TypedValue parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TypedValue parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TypedValue parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TypedValue parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TypedValue prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public TypedValue getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<TypedValue> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TypedValue();
        }

        public enum ValueCase
                implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
            TEXT(3),
            SINGLE_SELECT_ENUM_CODE(4),
            MULTI_SELECT_ENUM(5),
            BOOLEAN(6),
            INTEGER(7),
            FLOAT(8),
            DATE(9),
            COMPOUND(10),
            UNION(11),
            PASSWORD_TEXT(12),
            VALUE_NOT_SET(0);
            private final int value;

            ValueCase(int value) {
                this.value = value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ValueCase valueOf(int value) {
                return forNumber(value);
            }

            public static ValueCase forNumber(int value) {
                switch (value) {
                    case 3:
                        return TEXT;
                    case 4:
                        return SINGLE_SELECT_ENUM_CODE;
                    case 5:
                        return MULTI_SELECT_ENUM;
                    case 6:
                        return BOOLEAN;
                    case 7:
                        return INTEGER;
                    case 8:
                        return FLOAT;
                    case 9:
                        return DATE;
                    case 10:
                        return COMPOUND;
                    case 11:
                        return UNION;
                    case 12:
                        return PASSWORD_TEXT;
                    case 0:
                        return VALUE_NOT_SET;
                    default:
                        return null;
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        @Override
        public ValueCase
        getValueCase() {
            return ValueCase.forNumber(
                    valueCase);
        }

        /**
         * <code>string text = 3;</code>
         */
        @Override
        public String getText() {
            Object ref = "";
            if (valueCase == 3) {
                ref = value;
            }
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (valueCase == 3) {
                    value = s;
                }
                return s;
            }
        }

        /**
         * <code>string text = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getTextBytes() {
            Object ref = "";
            if (valueCase == 3) {
                ref = value;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (valueCase == 3) {
                    value = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string single_select_enum_code = 4;</code>
         */
        @Override
        public String getSingleSelectEnumCode() {
            Object ref = "";
            if (valueCase == 4) {
                ref = value;
            }
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (valueCase == 4) {
                    value = s;
                }
                return s;
            }
        }

        /**
         * <code>string single_select_enum_code = 4;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getSingleSelectEnumCodeBytes() {
            Object ref = "";
            if (valueCase == 4) {
                ref = value;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (valueCase == 4) {
                    value = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>RepeatedEnum multi_select_enum = 5;</code>
         */
        @Override
        public boolean hasMultiSelectEnum() {
            return valueCase == 5;
        }

        /**
         * <code>RepeatedEnum multi_select_enum = 5;</code>
         */
        @Override
        public RepeatedEnum getMultiSelectEnum() {
            if (valueCase == 5) {
                return (RepeatedEnum) value;
            }
            return RepeatedEnum.getDefaultInstance();
        }

        /**
         * <code>RepeatedEnum multi_select_enum = 5;</code>
         */
        @Override
        public RepeatedEnumOrBuilder getMultiSelectEnumOrBuilder() {
            if (valueCase == 5) {
                return (RepeatedEnum) value;
            }
            return RepeatedEnum.getDefaultInstance();
        }

        /**
         * <code>bool boolean = 6;</code>
         */
        @Override
        public boolean getBoolean() {
            if (valueCase == 6) {
                return (Boolean) value;
            }
            return false;
        }

        /**
         * <code>int32 integer = 7;</code>
         */
        @Override
        public int getInteger() {
            if (valueCase == 7) {
                return (Integer) value;
            }
            return 0;
        }

        /**
         * <code>float float = 8;</code>
         */
        @Override
        public float getFloat() {
            if (valueCase == 8) {
                return (Float) value;
            }
            return 0F;
        }

        /**
         * <code>Date date = 9;</code>
         */
        @Override
        public boolean hasDate() {
            return valueCase == 9;
        }

        /**
         * <code>Date date = 9;</code>
         */
        @Override
        public DateOuterClass.Date getDate() {
            if (valueCase == 9) {
                return (DateOuterClass.Date) value;
            }
            return DateOuterClass.Date.getDefaultInstance();
        }

        /**
         * <code>Date date = 9;</code>
         */
        @Override
        public DateOuterClass.DateOrBuilder getDateOrBuilder() {
            if (valueCase == 9) {
                return (DateOuterClass.Date) value;
            }
            return DateOuterClass.Date.getDefaultInstance();
        }

        /**
         * <code>CompoundValue compound = 10;</code>
         */
        @Override
        public boolean hasCompound() {
            return valueCase == 10;
        }

        /**
         * <code>CompoundValue compound = 10;</code>
         */
        @Override
        public CompoundValue getCompound() {
            if (valueCase == 10) {
                return (CompoundValue) value;
            }
            return CompoundValue.getDefaultInstance();
        }

        /**
         * <code>CompoundValue compound = 10;</code>
         */
        @Override
        public CompoundValueOrBuilder getCompoundOrBuilder() {
            if (valueCase == 10) {
                return (CompoundValue) value;
            }
            return CompoundValue.getDefaultInstance();
        }

        /**
         * <code>UnionValue union = 11;</code>
         */
        @Override
        public boolean hasUnion() {
            return valueCase == 11;
        }

        /**
         * <code>UnionValue union = 11;</code>
         */
        @Override
        public UnionValue getUnion() {
            if (valueCase == 11) {
                return (UnionValue) value;
            }
            return UnionValue.getDefaultInstance();
        }

        /**
         * <code>UnionValue union = 11;</code>
         */
        @Override
        public UnionValueOrBuilder getUnionOrBuilder() {
            if (valueCase == 11) {
                return (UnionValue) value;
            }
            return UnionValue.getDefaultInstance();
        }

        /**
         * <code>string password_text = 12;</code>
         */
        @Override
        public String getPasswordText() {
            Object ref = "";
            if (valueCase == 12) {
                ref = value;
            }
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (valueCase == 12) {
                    value = s;
                }
                return s;
            }
        }

        /**
         * <code>string password_text = 12;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getPasswordTextBytes() {
            Object ref = "";
            if (valueCase == 12) {
                ref = value;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (valueCase == 12) {
                    value = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        @Override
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

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (valueCase == 3) {
                GeneratedMessageV3.writeString(output, 3, value);
            }
            if (valueCase == 4) {
                GeneratedMessageV3.writeString(output, 4, value);
            }
            if (valueCase == 5) {
                output.writeMessage(5, (RepeatedEnum) value);
            }
            if (valueCase == 6) {
                output.writeBool(
                        6, (boolean) ((Boolean) value));
            }
            if (valueCase == 7) {
                output.writeInt32(
                        7, (int) ((Integer) value));
            }
            if (valueCase == 8) {
                output.writeFloat(
                        8, (float) ((Float) value));
            }
            if (valueCase == 9) {
                output.writeMessage(9, (DateOuterClass.Date) value);
            }
            if (valueCase == 10) {
                output.writeMessage(10, (CompoundValue) value);
            }
            if (valueCase == 11) {
                output.writeMessage(11, (UnionValue) value);
            }
            if (valueCase == 12) {
                GeneratedMessageV3.writeString(output, 12, value);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (valueCase == 3) {
                size += GeneratedMessageV3.computeStringSize(3, value);
            }
            if (valueCase == 4) {
                size += GeneratedMessageV3.computeStringSize(4, value);
            }
            if (valueCase == 5) {
                size += CodedOutputStream
                        .computeMessageSize(5, (RepeatedEnum) value);
            }
            if (valueCase == 6) {
                size += CodedOutputStream
                        .computeBoolSize(6, (boolean) ((Boolean) value));
            }
            if (valueCase == 7) {
                size += CodedOutputStream
                        .computeInt32Size(7, (int) ((Integer) value));
            }
            if (valueCase == 8) {
                size += CodedOutputStream
                        .computeFloatSize(8, (float) ((Float) value));
            }
            if (valueCase == 9) {
                size += CodedOutputStream
                        .computeMessageSize(9, (DateOuterClass.Date) value);
            }
            if (valueCase == 10) {
                size += CodedOutputStream
                        .computeMessageSize(10, (CompoundValue) value);
            }
            if (valueCase == 11) {
                size += CodedOutputStream
                        .computeMessageSize(11, (UnionValue) value);
            }
            if (valueCase == 12) {
                size += GeneratedMessageV3.computeStringSize(12, value);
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
            if (!(obj instanceof TypedValue)) {
                return super.equals(obj);
            }
            TypedValue other = (TypedValue) obj;

            if (!getValueCase().equals(other.getValueCase())) return false;
            switch (valueCase) {
                case 3:
                    if (!getText()
                            .equals(other.getText())) return false;
                    break;
                case 4:
                    if (!getSingleSelectEnumCode()
                            .equals(other.getSingleSelectEnumCode())) return false;
                    break;
                case 5:
                    if (!getMultiSelectEnum()
                            .equals(other.getMultiSelectEnum())) return false;
                    break;
                case 6:
                    if (getBoolean()
                            != other.getBoolean()) return false;
                    break;
                case 7:
                    if (getInteger()
                            != other.getInteger()) return false;
                    break;
                case 8:
                    if (Float.floatToIntBits(getFloat())
                            != Float.floatToIntBits(other.getFloat())) return false;
                    break;
                case 9:
                    if (!getDate()
                            .equals(other.getDate())) return false;
                    break;
                case 10:
                    if (!getCompound()
                            .equals(other.getCompound())) return false;
                    break;
                case 11:
                    if (!getUnion()
                            .equals(other.getUnion())) return false;
                    break;
                case 12:
                    if (!getPasswordText()
                            .equals(other.getPasswordText())) return false;
                    break;
                case 0:
                default:
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            switch (valueCase) {
                case 3:
                    hash = (37 * hash) + TEXT_FIELD_NUMBER;
                    hash = (53 * hash) + getText().hashCode();
                    break;
                case 4:
                    hash = (37 * hash) + SINGLE_SELECT_ENUM_CODE_FIELD_NUMBER;
                    hash = (53 * hash) + getSingleSelectEnumCode().hashCode();
                    break;
                case 5:
                    hash = (37 * hash) + MULTI_SELECT_ENUM_FIELD_NUMBER;
                    hash = (53 * hash) + getMultiSelectEnum().hashCode();
                    break;
                case 6:
                    hash = (37 * hash) + BOOLEAN_FIELD_NUMBER;
                    hash = (53 * hash) + Internal.hashBoolean(
                            getBoolean());
                    break;
                case 7:
                    hash = (37 * hash) + INTEGER_FIELD_NUMBER;
                    hash = (53 * hash) + getInteger();
                    break;
                case 8:
                    hash = (37 * hash) + FLOAT_FIELD_NUMBER;
                    hash = (53 * hash) + Float.floatToIntBits(
                            getFloat());
                    break;
                case 9:
                    hash = (37 * hash) + DATE_FIELD_NUMBER;
                    hash = (53 * hash) + getDate().hashCode();
                    break;
                case 10:
                    hash = (37 * hash) + COMPOUND_FIELD_NUMBER;
                    hash = (53 * hash) + getCompound().hashCode();
                    break;
                case 11:
                    hash = (37 * hash) + UNION_FIELD_NUMBER;
                    hash = (53 * hash) + getUnion().hashCode();
                    break;
                case 12:
                    hash = (37 * hash) + PASSWORD_TEXT_FIELD_NUMBER;
                    hash = (53 * hash) + getPasswordText().hashCode();
                    break;
                case 0:
                default:
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return TypedValueOuterClass.typedValueFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TypedValue.class, Builder.class);
        }

        /**
         * Protobuf type {@code TypedValue.CompoundValue}
         */
        public static final class CompoundValue extends
                GeneratedMessageV3 implements
                CompoundValueOrBuilder {
            private static final long serialVersionUID = 0L;
            public static final int SUB_VALUES_FIELD_NUMBER = 1;
            public static final CompoundValue DEFAULT_INSTANCE;
            public static final Parser<CompoundValue> PARSER;

            static {
                DEFAULT_INSTANCE = new CompoundValue();
                PARSER = new AbstractParser<CompoundValue>() {
                    @Override
                    public CompoundValue parsePartialFrom(CodedInputStream input,
                                                          ExtensionRegistryLite config)
                            throws InvalidProtocolBufferException {
                        return new CompoundValue(input, config);
                    }
                };
            }

            public List<SubValue> subValues;
            public byte memoizedIsInitialized = -1;

            // Use CompoundValue.newBuilder() to construct.
            public CompoundValue(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public CompoundValue() {
                subValues = Collections.emptyList();
            }

            public CompoundValue(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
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
                                    subValues = new ArrayList<SubValue>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                subValues.add(
                                        input.readMessage(SubValue.parser(), extensionRegistry));
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    if (((mutable_bitField0_ & 0x00000001) != 0)) {
                        subValues = Collections.unmodifiableList(subValues);
                    }

                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static Descriptors.Descriptor
            getDescriptor() {
                return TypedValueOuterClass.compoundValueDescriptor;
            }

            public static CompoundValue getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<CompoundValue> parser() {
                return PARSER;
            }

            public static CompoundValue parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static CompoundValue parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static CompoundValue parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static CompoundValue parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static CompoundValue parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static CompoundValue parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static CompoundValue parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static CompoundValue parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static CompoundValue parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }

            public static CompoundValue parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static CompoundValue parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static CompoundValue parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(CompoundValue prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder newBuilderForType(
                    GeneratedMessageV3.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            @Override
            public CompoundValue getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Parser<CompoundValue> getParserForType() {
                return PARSER;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new CompoundValue();
            }

            /**
             * <code>repeated SubValue sub_values = 1;</code>
             */
            @Override
            public List<SubValue> getSubValuesList() {
                return subValues;
            }

            /**
             * <code>repeated SubValue sub_values = 1;</code>
             */
            @Override
            public List<? extends SubValueOrBuilder>
            getSubValuesOrBuilderList() {
                return subValues;
            }

            /**
             * <code>repeated SubValue sub_values = 1;</code>
             */
            @Override
            public int getSubValuesCount() {
                return subValues.size();
            }

            /**
             * <code>repeated SubValue sub_values = 1;</code>
             */
            @Override
            public SubValue getSubValues(int index) {
                return subValues.get(index);
            }

            /**
             * <code>repeated SubValue sub_values = 1;</code>
             */
            @Override
            public SubValueOrBuilder getSubValuesOrBuilder(
                    int index) {
                return subValues.get(index);
            }

            @Override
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

            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                for (int i = 0; i < subValues.size(); i++) {
                    output.writeMessage(1, subValues.get(i));
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                for (int i = 0; i < subValues.size(); i++) {
                    size += CodedOutputStream
                            .computeMessageSize(1, subValues.get(i));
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
                if (!(obj instanceof CompoundValue)) {
                    return super.equals(obj);
                }
                CompoundValue other = (CompoundValue) obj;

                if (!getSubValuesList()
                        .equals(other.getSubValuesList())) return false;
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (getSubValuesCount() > 0) {
                    hash = (37 * hash) + SUB_VALUES_FIELD_NUMBER;
                    hash = (53 * hash) + getSubValuesList().hashCode();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return TypedValueOuterClass.compoundValueFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                CompoundValue.class, Builder.class);
            }

            /**
             * Protobuf type {@code TypedValue.CompoundValue}
             */
            public static final class Builder extends
                    GeneratedMessageV3.Builder<Builder> implements
                    CompoundValueOrBuilder {
                public int bitField0_;
                public List<SubValue> subValues =
                        Collections.emptyList();
                public RepeatedFieldBuilderV3<
                        SubValue, SubValue.Builder, SubValueOrBuilder> subValuesBuilder_;

                // Construct using CompoundValue.newBuilder()
                public Builder() {
                    maybeForceBuilderInitialization();
                }

                public Builder(
                        GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor
                getDescriptor() {
                    return TypedValueOuterClass.compoundValueDescriptor;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return TypedValueOuterClass.compoundValueFieldAccessorTable
                            .ensureFieldAccessorsInitialized(
                                    CompoundValue.class, Builder.class);
                }

                public final void maybeForceBuilderInitialization() {
                    if (com.google.protobuf.GeneratedMessageV3
                            .alwaysUseFieldBuilders) {
                        getSubValuesFieldBuilder();
                    }
                }

                @Override
                public Builder clear() {
                    super.clear();
                    if (subValuesBuilder_ == null) {
                        subValues = Collections.emptyList();
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        subValuesBuilder_.clear();
                    }
                    return this;
                }

                @Override
                public Descriptors.Descriptor
                getDescriptorForType() {
                    return TypedValueOuterClass.compoundValueDescriptor;
                }

                @Override
                public CompoundValue getDefaultInstanceForType() {
                    return CompoundValue.getDefaultInstance();
                }

                @Override
                public CompoundValue build() {
                    CompoundValue result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public CompoundValue buildPartial() {
                    CompoundValue result = new CompoundValue(this);
                    int from_bitField0_ = bitField0_;
                    if (subValuesBuilder_ == null) {
                        if (((from_bitField0_ & 0x00000001) != 0)) {
                            subValues = Collections.unmodifiableList(subValues);
                            bitField0_ = (bitField0_ & ~0x00000001);
                        }
                        result.subValues = subValues;
                    } else {
                        result.subValues = subValuesBuilder_.build();
                    }
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder clearField(
                        Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(
                        Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(
                        Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof CompoundValue) {
                        return mergeFrom((CompoundValue) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public Builder mergeFrom(CompoundValue other) {
                    if (other == CompoundValue.getDefaultInstance()) return this;
                    if (subValuesBuilder_ == null) {
                        if (!other.subValues.isEmpty()) {
                            if (subValues.isEmpty()) {
                                subValues = other.subValues;
                                bitField0_ = (bitField0_ & ~0x00000001);
                            } else {
                                ensureSubValuesIsMutable();
                                subValues.addAll(other.subValues);
                            }
                            onChanged();
                        }
                    } else {
                        if (!other.subValues.isEmpty()) {
                            if (subValuesBuilder_.isEmpty()) {
                                subValuesBuilder_.dispose();
                                subValuesBuilder_ = null;
                                subValues = other.subValues;
                                bitField0_ = (bitField0_ & ~0x00000001);
                                subValuesBuilder_ =
                                        com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                                                ? getSubValuesFieldBuilder() : null;
                            } else {
                                subValuesBuilder_.addAllMessages(other.subValues);
                            }
                        }
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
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
                    CompoundValue parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (CompoundValue) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                public final void ensureSubValuesIsMutable() {
                    if (!((bitField0_ & 0x00000001) != 0)) {
                        subValues = new ArrayList<SubValue>(subValues);
                        bitField0_ |= 0x00000001;
                    }
                }

                @Override
                public List<SubValue> getSubValuesList() {
                    if (subValuesBuilder_ == null) {
                        return Collections.unmodifiableList(subValues);
                    } else {
                        return subValuesBuilder_.getMessageList();
                    }
                }

                @Override
                public int getSubValuesCount() {
                    if (subValuesBuilder_ == null) {
                        return subValues.size();
                    } else {
                        return subValuesBuilder_.getCount();
                    }
                }

                @Override
                public SubValue getSubValues(int index) {
                    if (subValuesBuilder_ == null) {
                        return subValues.get(index);
                    } else {
                        return subValuesBuilder_.getMessage(index);
                    }
                }

                public Builder setSubValues(
                        int index, SubValue value) {
                    if (subValuesBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureSubValuesIsMutable();
                        subValues.set(index, value);
                        onChanged();
                    } else {
                        subValuesBuilder_.setMessage(index, value);
                    }
                    return this;
                }

                public Builder setSubValues(
                        int index, SubValue.Builder builderForValue) {
                    if (subValuesBuilder_ == null) {
                        ensureSubValuesIsMutable();
                        subValues.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        subValuesBuilder_.setMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public Builder addSubValues(SubValue value) {
                    if (subValuesBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureSubValuesIsMutable();
                        subValues.add(value);
                        onChanged();
                    } else {
                        subValuesBuilder_.addMessage(value);
                    }
                    return this;
                }

                public Builder addSubValues(
                        int index, SubValue value) {
                    if (subValuesBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureSubValuesIsMutable();
                        subValues.add(index, value);
                        onChanged();
                    } else {
                        subValuesBuilder_.addMessage(index, value);
                    }
                    return this;
                }

                public Builder addSubValues(
                        SubValue.Builder builderForValue) {
                    if (subValuesBuilder_ == null) {
                        ensureSubValuesIsMutable();
                        subValues.add(builderForValue.build());
                        onChanged();
                    } else {
                        subValuesBuilder_.addMessage(builderForValue.build());
                    }
                    return this;
                }

                public Builder addSubValues(
                        int index, SubValue.Builder builderForValue) {
                    if (subValuesBuilder_ == null) {
                        ensureSubValuesIsMutable();
                        subValues.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        subValuesBuilder_.addMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public Builder addAllSubValues(
                        Iterable<? extends SubValue> values) {
                    if (subValuesBuilder_ == null) {
                        ensureSubValuesIsMutable();
                        AbstractMessageLite.Builder.addAll(
                                values, subValues);
                        onChanged();
                    } else {
                        subValuesBuilder_.addAllMessages(values);
                    }
                    return this;
                }

                public Builder clearSubValues() {
                    if (subValuesBuilder_ == null) {
                        subValues = Collections.emptyList();
                        bitField0_ = (bitField0_ & ~0x00000001);
                        onChanged();
                    } else {
                        subValuesBuilder_.clear();
                    }
                    return this;
                }

                public Builder removeSubValues(int index) {
                    if (subValuesBuilder_ == null) {
                        ensureSubValuesIsMutable();
                        subValues.remove(index);
                        onChanged();
                    } else {
                        subValuesBuilder_.remove(index);
                    }
                    return this;
                }

                public SubValue.Builder getSubValuesBuilder(
                        int index) {
                    return getSubValuesFieldBuilder().getBuilder(index);
                }

                @Override
                public SubValueOrBuilder getSubValuesOrBuilder(
                        int index) {
                    if (subValuesBuilder_ == null) {
                        return subValues.get(index);
                    } else {
                        return subValuesBuilder_.getMessageOrBuilder(index);
                    }
                }

                @Override
                public List<? extends SubValueOrBuilder>
                getSubValuesOrBuilderList() {
                    if (subValuesBuilder_ != null) {
                        return subValuesBuilder_.getMessageOrBuilderList();
                    } else {
                        return Collections.unmodifiableList(subValues);
                    }
                }

                public SubValue.Builder addSubValuesBuilder() {
                    return getSubValuesFieldBuilder().addBuilder(
                            SubValue.getDefaultInstance());
                }

                public SubValue.Builder addSubValuesBuilder(
                        int index) {
                    return getSubValuesFieldBuilder().addBuilder(
                            index, SubValue.getDefaultInstance());
                }

                public List<SubValue.Builder>
                getSubValuesBuilderList() {
                    return getSubValuesFieldBuilder().getBuilderList();
                }

                public final RepeatedFieldBuilderV3<
                        SubValue, SubValue.Builder, SubValueOrBuilder>
                getSubValuesFieldBuilder() {
                    if (subValuesBuilder_ == null) {
                        subValuesBuilder_ = new RepeatedFieldBuilderV3<
                                SubValue, SubValue.Builder, SubValueOrBuilder>(
                                subValues,
                                ((bitField0_ & 0x00000001) != 0),
                                getParentForChildren(),
                                isClean());
                        subValues = null;
                    }
                    return subValuesBuilder_;
                }

                @Override
                public final Builder setUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

            }
        }

        public interface CompoundValueOrBuilder extends
                MessageOrBuilder {
            /**
             * <code>repeated SubValue sub_values = 1;</code>
             */
            public abstract List<SubValue>
            getSubValuesList();

            /**
             * <code>repeated SubValue sub_values = 1;</code>
             */
            public abstract SubValue getSubValues(int index);

            /**
             * <code>repeated SubValue sub_values = 1;</code>
             */
            public abstract int getSubValuesCount();

            /**
             * <code>repeated SubValue sub_values = 1;</code>
             */
            public abstract List<? extends SubValueOrBuilder>
            getSubValuesOrBuilderList();

            /**
             * <code>repeated SubValue sub_values = 1;</code>
             */
            public abstract SubValueOrBuilder getSubValuesOrBuilder(
                    int index);
        }

        /**
         * Protobuf type {@code TypedValue.UnionValue}
         */
        public static final class UnionValue extends
                GeneratedMessageV3 implements
                UnionValueOrBuilder {
            private static final long serialVersionUID = 0L;
            public static final int SUB_VALUE_FIELD_NUMBER = 1;
            public static final UnionValue DEFAULT_INSTANCE;
            public static final Parser<UnionValue> PARSER;

            static {
                DEFAULT_INSTANCE = new UnionValue();
                PARSER = new AbstractParser<UnionValue>() {
                    @Override
                    public UnionValue parsePartialFrom(CodedInputStream input,
                                                       ExtensionRegistryLite config)
                            throws InvalidProtocolBufferException {
                        return new UnionValue(input, config);
                    }
                };
            }

            public SubValue subValue;
            public byte memoizedIsInitialized = -1;

            // Use UnionValue.newBuilder() to construct.
            public UnionValue(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public UnionValue() {
            }

            public UnionValue(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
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
                                SubValue.Builder subBuilder = null;
                                if (subValue != null) {
                                    subBuilder = subValue.toBuilder();
                                }
                                subValue = input.readMessage(SubValue.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(subValue);
                                    subValue = subBuilder.buildPartial();
                                }

                                break;
                            }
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

            public static Descriptors.Descriptor
            getDescriptor() {
                return TypedValueOuterClass.unionValueDescriptor;
            }

            public static UnionValue getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<UnionValue> parser() {
                return PARSER;
            }

            public static UnionValue parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static UnionValue parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static UnionValue parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static UnionValue parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static UnionValue parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static UnionValue parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static UnionValue parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static UnionValue parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static UnionValue parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }

            public static UnionValue parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static UnionValue parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static UnionValue parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(UnionValue prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder newBuilderForType(
                    GeneratedMessageV3.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            @Override
            public UnionValue getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Parser<UnionValue> getParserForType() {
                return PARSER;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new UnionValue();
            }

            /**
             * <code>SubValue sub_value = 1;</code>
             */
            @Override
            public boolean hasSubValue() {
                return subValue != null;
            }

            /**
             * <code>SubValue sub_value = 1;</code>
             */
            @Override
            public SubValue getSubValue() {
                return subValue == null ? SubValue.getDefaultInstance() : subValue;
            }

            /**
             * <code>SubValue sub_value = 1;</code>
             */
            @Override
            public SubValueOrBuilder getSubValueOrBuilder() {
                return getSubValue();
            }

            @Override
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

            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                if (subValue != null) {
                    output.writeMessage(1, getSubValue());
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (subValue != null) {
                    size += CodedOutputStream
                            .computeMessageSize(1, getSubValue());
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
                if (!(obj instanceof UnionValue)) {
                    return super.equals(obj);
                }
                UnionValue other = (UnionValue) obj;

                if (hasSubValue() != other.hasSubValue()) return false;
                if (hasSubValue()) {
                    if (!getSubValue()
                            .equals(other.getSubValue())) return false;
                }
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasSubValue()) {
                    hash = (37 * hash) + SUB_VALUE_FIELD_NUMBER;
                    hash = (53 * hash) + getSubValue().hashCode();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return TypedValueOuterClass.unionValueFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                UnionValue.class, Builder.class);
            }

            /**
             * Protobuf type {@code TypedValue.UnionValue}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                    UnionValueOrBuilder {
                public SubValue subValue;
                public SingleFieldBuilderV3<
                        SubValue, SubValue.Builder, SubValueOrBuilder> subValueBuilder_;

                // Construct using UnionValue.newBuilder()
                public Builder() {
                    maybeForceBuilderInitialization();
                }

                public Builder(
                        GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor
                getDescriptor() {
                    return TypedValueOuterClass.unionValueDescriptor;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return TypedValueOuterClass.unionValueFieldAccessorTable
                            .ensureFieldAccessorsInitialized(
                                    UnionValue.class, Builder.class);
                }

                public final void maybeForceBuilderInitialization() {
                    if (com.google.protobuf.GeneratedMessageV3
                            .alwaysUseFieldBuilders) {
                    }
                }

                @Override
                public Builder clear() {
                    super.clear();
                    if (subValueBuilder_ == null) {
                        subValue = null;
                    } else {
                        subValue = null;
                        subValueBuilder_ = null;
                    }
                    return this;
                }

                @Override
                public Descriptors.Descriptor
                getDescriptorForType() {
                    return TypedValueOuterClass.unionValueDescriptor;
                }

                @Override
                public UnionValue getDefaultInstanceForType() {
                    return UnionValue.getDefaultInstance();
                }

                @Override
                public UnionValue build() {
                    UnionValue result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public UnionValue buildPartial() {
                    UnionValue result = new UnionValue(this);
                    if (subValueBuilder_ == null) {
                        result.subValue = subValue;
                    } else {
                        result.subValue = subValueBuilder_.build();
                    }
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder clearField(
                        Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(
                        Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(
                        Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof UnionValue) {
                        return mergeFrom((UnionValue) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public Builder mergeFrom(UnionValue other) {
                    if (other == UnionValue.getDefaultInstance()) return this;
                    if (other.hasSubValue()) {
                        mergeSubValue(other.getSubValue());
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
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
                    UnionValue parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (UnionValue) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                /**
                 * <code>SubValue sub_value = 1;</code>
                 */
                @Override
                public boolean hasSubValue() {
                    return subValueBuilder_ != null || subValue != null;
                }

                /**
                 * <code>SubValue sub_value = 1;</code>
                 */
                @Override
                public SubValue getSubValue() {
                    if (subValueBuilder_ == null) {
                        return subValue == null ? SubValue.getDefaultInstance() : subValue;
                    } else {
                        return subValueBuilder_.getMessage();
                    }
                }

                /**
                 * <code>SubValue sub_value = 1;</code>
                 */
                public Builder setSubValue(SubValue value) {
                    if (subValueBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        subValue = value;
                        onChanged();
                    } else {
                        subValueBuilder_.setMessage(value);
                    }

                    return this;
                }

                /**
                 * <code>SubValue sub_value = 1;</code>
                 */
                public Builder setSubValue(
                        SubValue.Builder builderForValue) {
                    if (subValueBuilder_ == null) {
                        subValue = builderForValue.build();
                        onChanged();
                    } else {
                        subValueBuilder_.setMessage(builderForValue.build());
                    }

                    return this;
                }

                /**
                 * <code>SubValue sub_value = 1;</code>
                 */
                public Builder mergeSubValue(SubValue value) {
                    if (subValueBuilder_ == null) {
                        if (subValue != null) {
                            subValue =
                                    SubValue.newBuilder(subValue).mergeFrom(value).buildPartial();
                        } else {
                            subValue = value;
                        }
                        onChanged();
                    } else {
                        subValueBuilder_.mergeFrom(value);
                    }

                    return this;
                }

                /**
                 * <code>SubValue sub_value = 1;</code>
                 */
                public Builder clearSubValue() {
                    if (subValueBuilder_ == null) {
                        subValue = null;
                        onChanged();
                    } else {
                        subValue = null;
                        subValueBuilder_ = null;
                    }

                    return this;
                }

                /**
                 * <code>SubValue sub_value = 1;</code>
                 */
                public SubValue.Builder getSubValueBuilder() {

                    onChanged();
                    return getSubValueFieldBuilder().getBuilder();
                }

                /**
                 * <code>SubValue sub_value = 1;</code>
                 */
                @Override
                public SubValueOrBuilder getSubValueOrBuilder() {
                    if (subValueBuilder_ != null) {
                        return subValueBuilder_.getMessageOrBuilder();
                    } else {
                        return subValue == null ?
                                SubValue.getDefaultInstance() : subValue;
                    }
                }

                /**
                 * <code>SubValue sub_value = 1;</code>
                 */
                public final SingleFieldBuilderV3<
                        SubValue, SubValue.Builder, SubValueOrBuilder>
                getSubValueFieldBuilder() {
                    if (subValueBuilder_ == null) {
                        subValueBuilder_ = new SingleFieldBuilderV3<
                                SubValue, SubValue.Builder, SubValueOrBuilder>(
                                getSubValue(),
                                getParentForChildren(),
                                isClean());
                        subValue = null;
                    }
                    return subValueBuilder_;
                }

                @Override
                public final Builder setUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

            }
        }

        public interface UnionValueOrBuilder extends
                MessageOrBuilder {
            /**
             * <code>SubValue sub_value = 1;</code>
             */
            public abstract boolean hasSubValue();

            /**
             * <code>SubValue sub_value = 1;</code>
             */
            public abstract SubValue getSubValue();

            /**
             * <code>SubValue sub_value = 1;</code>
             */
            public abstract SubValueOrBuilder getSubValueOrBuilder();
        }

        /**
         * Protobuf type {@code TypedValue.RepeatedEnum}
         */
        public static final class RepeatedEnum extends
                GeneratedMessageV3 implements
                RepeatedEnumOrBuilder {
            private static final long serialVersionUID = 0L;
            public static final int ENUM_CODE_FIELD_NUMBER = 1;
            public static final RepeatedEnum DEFAULT_INSTANCE;
            public static final Parser<RepeatedEnum> PARSER;

            static {
                DEFAULT_INSTANCE = new RepeatedEnum();
                PARSER = new AbstractParser<RepeatedEnum>() {
                    @Override
                    public RepeatedEnum parsePartialFrom(CodedInputStream input,
                                                         ExtensionRegistryLite config)
                            throws InvalidProtocolBufferException {
                        return new RepeatedEnum(input, config);
                    }
                };
            }

            public LazyStringList enumCode;
            public byte memoizedIsInitialized = -1;

            // Use RepeatedEnum.newBuilder() to construct.
            public RepeatedEnum(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public RepeatedEnum() {
                enumCode = LazyStringArrayList.EMPTY;
            }

            public RepeatedEnum(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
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
                                if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                    enumCode = new LazyStringArrayList();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                enumCode.add(s);
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    if (((mutable_bitField0_ & 0x00000001) != 0)) {
                        enumCode = enumCode.getUnmodifiableView();
                    }

                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static Descriptors.Descriptor
            getDescriptor() {
                return TypedValueOuterClass.repeatedEnumDescriptor;
            }

            public static RepeatedEnum getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<RepeatedEnum> parser() {
                return PARSER;
            }

            public static RepeatedEnum parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static RepeatedEnum parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static RepeatedEnum parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static RepeatedEnum parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static RepeatedEnum parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static RepeatedEnum parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static RepeatedEnum parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static RepeatedEnum parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static RepeatedEnum parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }

            public static RepeatedEnum parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static RepeatedEnum parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static RepeatedEnum parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(RepeatedEnum prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder newBuilderForType(
                    GeneratedMessageV3.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            @Override
            public RepeatedEnum getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Parser<RepeatedEnum> getParserForType() {
                return PARSER;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new RepeatedEnum();
            }

            /**
             * <code>repeated string enum_code = 1;</code>
             */
            @Override
            public ProtocolStringList
            getEnumCodeList() {
                return enumCode;
            }

            /**
             * <code>repeated string enum_code = 1;</code>
             */
            @Override
            public int getEnumCodeCount() {
                return enumCode.size();
            }

            /**
             * <code>repeated string enum_code = 1;</code>
             */
            @Override
            public String getEnumCode(int index) {
                return enumCode.get(index);
            }

            /**
             * <code>repeated string enum_code = 1;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getEnumCodeBytes(int index) {
                return enumCode.getByteString(index);
            }

            @Override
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

            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                for (int i = 0; i < enumCode.size(); i++) {
                    GeneratedMessageV3.writeString(output, 1, enumCode.getRaw(i));
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                int dataSize = 0;
                for (int i = 0; i < enumCode.size(); i++) {
                    dataSize += GeneratedMessageV3.computeStringSizeNoTag(enumCode.getRaw(i));
                }
                size += dataSize;
                // One tag byte per element
                size += 1 * getEnumCodeList().size();
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof RepeatedEnum)) {
                    return super.equals(obj);
                }
                RepeatedEnum other = (RepeatedEnum) obj;

                if (!getEnumCodeList()
                        .equals(other.getEnumCodeList())) return false;
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (getEnumCodeCount() > 0) {
                    hash = (37 * hash) + ENUM_CODE_FIELD_NUMBER;
                    hash = (53 * hash) + getEnumCodeList().hashCode();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return TypedValueOuterClass.repeatedEnumFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RepeatedEnum.class, Builder.class);
            }

            /**
             * Protobuf type {@code TypedValue.RepeatedEnum}
             */
            public static final class Builder extends
                    GeneratedMessageV3.Builder<Builder> implements
                    RepeatedEnumOrBuilder {
                public int bitField0_;
                public LazyStringList enumCode =
                        LazyStringArrayList.EMPTY;

                // Construct using RepeatedEnum.newBuilder()
                public Builder() {
                    maybeForceBuilderInitialization();
                }

                public Builder(
                        GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor
                getDescriptor() {
                    return TypedValueOuterClass.repeatedEnumDescriptor;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return TypedValueOuterClass.repeatedEnumFieldAccessorTable
                            .ensureFieldAccessorsInitialized(
                                    RepeatedEnum.class, Builder.class);
                }

                public final void maybeForceBuilderInitialization() {
                    if (com.google.protobuf.GeneratedMessageV3
                            .alwaysUseFieldBuilders) {
                    }
                }

                @Override
                public Builder clear() {
                    super.clear();
                    enumCode = LazyStringArrayList.EMPTY;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    return this;
                }

                @Override
                public Descriptors.Descriptor
                getDescriptorForType() {
                    return TypedValueOuterClass.repeatedEnumDescriptor;
                }

                @Override
                public RepeatedEnum getDefaultInstanceForType() {
                    return RepeatedEnum.getDefaultInstance();
                }

                @Override
                public RepeatedEnum build() {
                    RepeatedEnum result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public RepeatedEnum buildPartial() {
                    RepeatedEnum result = new RepeatedEnum(this);
                    if (((bitField0_ & 0x00000001) != 0)) {
                        enumCode = enumCode.getUnmodifiableView();
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.enumCode = enumCode;
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder clearField(
                        Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(
                        Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(
                        Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof RepeatedEnum) {
                        return mergeFrom((RepeatedEnum) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public Builder mergeFrom(RepeatedEnum other) {
                    if (other == RepeatedEnum.getDefaultInstance()) return this;
                    if (!other.enumCode.isEmpty()) {
                        if (enumCode.isEmpty()) {
                            enumCode = other.enumCode;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureEnumCodeIsMutable();
                            enumCode.addAll(other.enumCode);
                        }
                        onChanged();
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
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
                    RepeatedEnum parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (RepeatedEnum) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                public final void ensureEnumCodeIsMutable() {
                    if (!((bitField0_ & 0x00000001) != 0)) {
                        enumCode = new LazyStringArrayList(enumCode);
                        bitField0_ |= 0x00000001;
                    }
                }

                /**
                 * <code>repeated string enum_code = 1;</code>
                 */
                @Override
                public com.google.protobuf.ProtocolStringList
                getEnumCodeList() {
                    return enumCode.getUnmodifiableView();
                }

                /**
                 * <code>repeated string enum_code = 1;</code>
                 */
                @Override
                public int getEnumCodeCount() {
                    return enumCode.size();
                }

                /**
                 * <code>repeated string enum_code = 1;</code>
                 */
                @Override
                public String getEnumCode(int index) {
                    return enumCode.get(index);
                }

                /**
                 * <code>repeated string enum_code = 1;</code>
                 */
                @Override
                public com.google.protobuf.ByteString
                getEnumCodeBytes(int index) {
                    return enumCode.getByteString(index);
                }

                /**
                 * <code>repeated string enum_code = 1;</code>
                 */
                public Builder setEnumCode(
                        int index, String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEnumCodeIsMutable();
                    enumCode.set(index, value);
                    onChanged();
                    return this;
                }

                /**
                 * <code>repeated string enum_code = 1;</code>
                 */
                public Builder addEnumCode(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEnumCodeIsMutable();
                    enumCode.add(value);
                    onChanged();
                    return this;
                }

                /**
                 * <code>repeated string enum_code = 1;</code>
                 */
                public Builder addAllEnumCode(
                        Iterable<String> values) {
                    ensureEnumCodeIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, enumCode);
                    onChanged();
                    return this;
                }

                /**
                 * <code>repeated string enum_code = 1;</code>
                 */
                public Builder clearEnumCode() {
                    enumCode = LazyStringArrayList.EMPTY;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                    return this;
                }

                /**
                 * <code>repeated string enum_code = 1;</code>
                 */
                public Builder addEnumCodeBytes(
                        com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    checkByteStringIsUtf8(value);
                    ensureEnumCodeIsMutable();
                    enumCode.add(value);
                    onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

            }
        }

        public interface RepeatedEnumOrBuilder extends
                MessageOrBuilder {
            /**
             * <code>repeated string enum_code = 1;</code>
             */
            public abstract List<String>
            getEnumCodeList();

            /**
             * <code>repeated string enum_code = 1;</code>
             */
            public abstract int getEnumCodeCount();

            /**
             * <code>repeated string enum_code = 1;</code>
             */
            public abstract String getEnumCode(int index);

            /**
             * <code>repeated string enum_code = 1;</code>
             */
            public abstract com.google.protobuf.ByteString
            getEnumCodeBytes(int index);
        }

        /**
         * Protobuf type {@code TypedValue.SubValue}
         */
        public static final class SubValue extends
                GeneratedMessageV3 implements
                SubValueOrBuilder {
            private static final long serialVersionUID = 0L;
            public static final int QUESTION_ID_FIELD_NUMBER = 1;
            public static final int VALUE_FIELD_NUMBER = 2;
            public static final SubValue DEFAULT_INSTANCE;
            public static final Parser<SubValue> PARSER;

            static {
                DEFAULT_INSTANCE = new SubValue();
                PARSER = new AbstractParser<SubValue>() {
                    @Override
                    public SubValue parsePartialFrom(CodedInputStream input,
                                                     ExtensionRegistryLite config)
                            throws InvalidProtocolBufferException {
                        return new SubValue(input, config);
                    }
                };
            }

            public QuestionIds.QuestionId questionId;
            public TypedValue value;
            public byte memoizedIsInitialized = -1;

            // Use SubValue.newBuilder() to construct.
            public SubValue(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public SubValue() {
            }

            public SubValue(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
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
                                QuestionIds.QuestionId.Builder subBuilder = null;
                                if (questionId != null) {
                                    subBuilder = questionId.toBuilder();
                                }
                                questionId = input.readMessage(QuestionIds.QuestionId.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(questionId);
                                    questionId = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                TypedValue.Builder subBuilder = null;
                                if (value != null) {
                                    subBuilder = value.toBuilder();
                                }
                                value = input.readMessage(TypedValue.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(value);
                                    value = subBuilder.buildPartial();
                                }

                                break;
                            }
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

            public static Descriptors.Descriptor
            getDescriptor() {
                return TypedValueOuterClass.subValueDescriptor;
            }

            public static SubValue getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<SubValue> parser() {
                return PARSER;
            }

            public static SubValue parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static SubValue parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SubValue parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static SubValue parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SubValue parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static SubValue parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SubValue parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static SubValue parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static SubValue parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }

            public static SubValue parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static SubValue parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static SubValue parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(SubValue prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder newBuilderForType(
                    GeneratedMessageV3.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            @Override
            public SubValue getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Parser<SubValue> getParserForType() {
                return PARSER;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new SubValue();
            }

            /**
             * <code>QuestionId question_id = 1;</code>
             */
            @Override
            public boolean hasQuestionId() {
                return questionId != null;
            }

            /**
             * <code>QuestionId question_id = 1;</code>
             */
            @Override
            public QuestionIds.QuestionId getQuestionId() {
                return questionId == null ? QuestionIds.QuestionId.getDefaultInstance() : questionId;
            }

            /**
             * <code>QuestionId question_id = 1;</code>
             */
            @Override
            public QuestionIds.QuestionIdOrBuilder getQuestionIdOrBuilder() {
                return getQuestionId();
            }

            /**
             * <code>TypedValue value = 2;</code>
             */
            @Override
            public boolean hasValue() {
                return value != null;
            }

            /**
             * <code>TypedValue value = 2;</code>
             */
            @Override
            public TypedValue getValue() {
                return value == null ? TypedValue.getDefaultInstance() : value;
            }

            /**
             * <code>TypedValue value = 2;</code>
             */
            @Override
            public TypedValueOrBuilder getValueOrBuilder() {
                return getValue();
            }

            @Override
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

            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                if (questionId != null) {
                    output.writeMessage(1, getQuestionId());
                }
                if (value != null) {
                    output.writeMessage(2, getValue());
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (questionId != null) {
                    size += CodedOutputStream
                            .computeMessageSize(1, getQuestionId());
                }
                if (value != null) {
                    size += CodedOutputStream
                            .computeMessageSize(2, getValue());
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
                if (!(obj instanceof SubValue)) {
                    return super.equals(obj);
                }
                SubValue other = (SubValue) obj;

                if (hasQuestionId() != other.hasQuestionId()) return false;
                if (hasQuestionId()) {
                    if (!getQuestionId()
                            .equals(other.getQuestionId())) return false;
                }
                if (hasValue() != other.hasValue()) return false;
                if (hasValue()) {
                    if (!getValue()
                            .equals(other.getValue())) return false;
                }
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasQuestionId()) {
                    hash = (37 * hash) + QUESTION_ID_FIELD_NUMBER;
                    hash = (53 * hash) + getQuestionId().hashCode();
                }
                if (hasValue()) {
                    hash = (37 * hash) + VALUE_FIELD_NUMBER;
                    hash = (53 * hash) + getValue().hashCode();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return TypedValueOuterClass.subValueFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SubValue.class, Builder.class);
            }

            /**
             * Protobuf type {@code TypedValue.SubValue}
             */
            public static final class Builder extends
                    GeneratedMessageV3.Builder<Builder> implements
                    SubValueOrBuilder {
                public QuestionIds.QuestionId questionId;
                public SingleFieldBuilderV3<
                        QuestionIds.QuestionId, QuestionIds.QuestionId.Builder, QuestionIds.QuestionIdOrBuilder> questionIdBuilder_;
                public TypedValue value;
                public SingleFieldBuilderV3<
                        TypedValue, TypedValue.Builder, TypedValueOrBuilder> valueBuilder_;

                // Construct using SubValue.newBuilder()
                public Builder() {
                    maybeForceBuilderInitialization();
                }

                public Builder(
                        GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor
                getDescriptor() {
                    return TypedValueOuterClass.subValueDescriptor;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return TypedValueOuterClass.subValueFieldAccessorTable
                            .ensureFieldAccessorsInitialized(
                                    SubValue.class, Builder.class);
                }

                public final void maybeForceBuilderInitialization() {
                    if (com.google.protobuf.GeneratedMessageV3
                            .alwaysUseFieldBuilders) {
                    }
                }

                @Override
                public Builder clear() {
                    super.clear();
                    if (questionIdBuilder_ == null) {
                        questionId = null;
                    } else {
                        questionId = null;
                        questionIdBuilder_ = null;
                    }
                    if (valueBuilder_ == null) {
                        value = null;
                    } else {
                        value = null;
                        valueBuilder_ = null;
                    }
                    return this;
                }

                @Override
                public Descriptors.Descriptor
                getDescriptorForType() {
                    return TypedValueOuterClass.subValueDescriptor;
                }

                @Override
                public SubValue getDefaultInstanceForType() {
                    return SubValue.getDefaultInstance();
                }

                @Override
                public SubValue build() {
                    SubValue result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public SubValue buildPartial() {
                    SubValue result = new SubValue(this);
                    if (questionIdBuilder_ == null) {
                        result.questionId = questionId;
                    } else {
                        result.questionId = questionIdBuilder_.build();
                    }
                    if (valueBuilder_ == null) {
                        result.value = value;
                    } else {
                        result.value = valueBuilder_.build();
                    }
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder clearField(
                        Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(
                        Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(
                        Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof SubValue) {
                        return mergeFrom((SubValue) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public Builder mergeFrom(SubValue other) {
                    if (other == SubValue.getDefaultInstance()) return this;
                    if (other.hasQuestionId()) {
                        mergeQuestionId(other.getQuestionId());
                    }
                    if (other.hasValue()) {
                        mergeValue(other.getValue());
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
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
                    SubValue parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (SubValue) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                /**
                 * <code>QuestionId question_id = 1;</code>
                 */
                @Override
                public boolean hasQuestionId() {
                    return questionIdBuilder_ != null || questionId != null;
                }

                /**
                 * <code>QuestionId question_id = 1;</code>
                 */
                @Override
                public QuestionIds.QuestionId getQuestionId() {
                    if (questionIdBuilder_ == null) {
                        return questionId == null ? QuestionIds.QuestionId.getDefaultInstance() : questionId;
                    } else {
                        return questionIdBuilder_.getMessage();
                    }
                }

                /**
                 * <code>QuestionId question_id = 1;</code>
                 */
                public Builder setQuestionId(QuestionIds.QuestionId value) {
                    if (questionIdBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        questionId = value;
                        onChanged();
                    } else {
                        questionIdBuilder_.setMessage(value);
                    }

                    return this;
                }

                /**
                 * <code>QuestionId question_id = 1;</code>
                 */
                public Builder setQuestionId(
                        QuestionIds.QuestionId.Builder builderForValue) {
                    if (questionIdBuilder_ == null) {
                        questionId = builderForValue.build();
                        onChanged();
                    } else {
                        questionIdBuilder_.setMessage(builderForValue.build());
                    }

                    return this;
                }

                /**
                 * <code>QuestionId question_id = 1;</code>
                 */
                public Builder mergeQuestionId(QuestionIds.QuestionId value) {
                    if (questionIdBuilder_ == null) {
                        if (questionId != null) {
                            questionId =
                                    QuestionIds.QuestionId.newBuilder(questionId).mergeFrom(value).buildPartial();
                        } else {
                            questionId = value;
                        }
                        onChanged();
                    } else {
                        questionIdBuilder_.mergeFrom(value);
                    }

                    return this;
                }

                /**
                 * <code>QuestionId question_id = 1;</code>
                 */
                public Builder clearQuestionId() {
                    if (questionIdBuilder_ == null) {
                        questionId = null;
                        onChanged();
                    } else {
                        questionId = null;
                        questionIdBuilder_ = null;
                    }

                    return this;
                }

                /**
                 * <code>QuestionId question_id = 1;</code>
                 */
                public QuestionIds.QuestionId.Builder getQuestionIdBuilder() {

                    onChanged();
                    return getQuestionIdFieldBuilder().getBuilder();
                }

                /**
                 * <code>QuestionId question_id = 1;</code>
                 */
                @Override
                public QuestionIds.QuestionIdOrBuilder getQuestionIdOrBuilder() {
                    if (questionIdBuilder_ != null) {
                        return questionIdBuilder_.getMessageOrBuilder();
                    } else {
                        return questionId == null ?
                                QuestionIds.QuestionId.getDefaultInstance() : questionId;
                    }
                }

                /**
                 * <code>QuestionId question_id = 1;</code>
                 */
                public final SingleFieldBuilderV3<
                        QuestionIds.QuestionId, QuestionIds.QuestionId.Builder, QuestionIds.QuestionIdOrBuilder>
                getQuestionIdFieldBuilder() {
                    if (questionIdBuilder_ == null) {
                        questionIdBuilder_ = new SingleFieldBuilderV3<
                                QuestionIds.QuestionId, QuestionIds.QuestionId.Builder, QuestionIds.QuestionIdOrBuilder>(
                                getQuestionId(),
                                getParentForChildren(),
                                isClean());
                        questionId = null;
                    }
                    return questionIdBuilder_;
                }

                /**
                 * <code>TypedValue value = 2;</code>
                 */
                @Override
                public boolean hasValue() {
                    return valueBuilder_ != null || value != null;
                }

                /**
                 * <code>TypedValue value = 2;</code>
                 */
                @Override
                public TypedValue getValue() {
                    if (valueBuilder_ == null) {
                        return value == null ? TypedValue.getDefaultInstance() : value;
                    } else {
                        return valueBuilder_.getMessage();
                    }
                }

                /**
                 * <code>TypedValue value = 2;</code>
                 */
                public Builder setValue(TypedValue value) {
                    if (valueBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        this.value = value;
                        onChanged();
                    } else {
                        valueBuilder_.setMessage(value);
                    }

                    return this;
                }

                /**
                 * <code>TypedValue value = 2;</code>
                 */
                public Builder setValue(
                        TypedValue.Builder builderForValue) {
                    if (valueBuilder_ == null) {
                        value = builderForValue.build();
                        onChanged();
                    } else {
                        valueBuilder_.setMessage(builderForValue.build());
                    }

                    return this;
                }

                /**
                 * <code>TypedValue value = 2;</code>
                 */
                public Builder mergeValue(TypedValue value) {
                    if (valueBuilder_ == null) {
                        if (this.value != null) {
                            this.value =
                                    TypedValue.newBuilder(this.value).mergeFrom(value).buildPartial();
                        } else {
                            this.value = value;
                        }
                        onChanged();
                    } else {
                        valueBuilder_.mergeFrom(value);
                    }

                    return this;
                }

                /**
                 * <code>TypedValue value = 2;</code>
                 */
                public Builder clearValue() {
                    if (valueBuilder_ == null) {
                        value = null;
                        onChanged();
                    } else {
                        value = null;
                        valueBuilder_ = null;
                    }

                    return this;
                }

                /**
                 * <code>TypedValue value = 2;</code>
                 */
                public TypedValue.Builder getValueBuilder() {

                    onChanged();
                    return getValueFieldBuilder().getBuilder();
                }

                /**
                 * <code>TypedValue value = 2;</code>
                 */
                @Override
                public TypedValueOrBuilder getValueOrBuilder() {
                    if (valueBuilder_ != null) {
                        return valueBuilder_.getMessageOrBuilder();
                    } else {
                        return value == null ?
                                TypedValue.getDefaultInstance() : value;
                    }
                }

                /**
                 * <code>TypedValue value = 2;</code>
                 */
                public final SingleFieldBuilderV3<
                        TypedValue, TypedValue.Builder, TypedValueOrBuilder>
                getValueFieldBuilder() {
                    if (valueBuilder_ == null) {
                        valueBuilder_ = new SingleFieldBuilderV3<
                                TypedValue, TypedValue.Builder, TypedValueOrBuilder>(
                                getValue(),
                                getParentForChildren(),
                                isClean());
                        value = null;
                    }
                    return valueBuilder_;
                }

                @Override
                public final Builder setUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

            }
        }

        public interface SubValueOrBuilder extends
                MessageOrBuilder {
            /**
             * <code>QuestionId question_id = 1;</code>
             */
            public abstract boolean hasQuestionId();

            /**
             * <code>QuestionId question_id = 1;</code>
             */
            public abstract QuestionIds.QuestionId getQuestionId();

            /**
             * <code>QuestionId question_id = 1;</code>
             */
            public abstract QuestionIds.QuestionIdOrBuilder getQuestionIdOrBuilder();

            /**
             * <code>TypedValue value = 2;</code>
             */
            public abstract boolean hasValue();

            /**
             * <code>TypedValue value = 2;</code>
             */
            public abstract TypedValue getValue();

            /**
             * <code>TypedValue value = 2;</code>
             */
            public abstract TypedValueOrBuilder getValueOrBuilder();
        }

        /**
         * Protobuf type {@code TypedValue}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                TypedValueOrBuilder {
            public int valueCase = 0;
            public Object value;
            public SingleFieldBuilderV3<
                    RepeatedEnum, RepeatedEnum.Builder, RepeatedEnumOrBuilder> multiSelectEnumBuilder_;
            public SingleFieldBuilderV3<
                    DateOuterClass.Date, DateOuterClass.Date.Builder, DateOuterClass.DateOrBuilder> dateBuilder_;
            public SingleFieldBuilderV3<
                    CompoundValue, CompoundValue.Builder, CompoundValueOrBuilder> compoundBuilder_;
            public SingleFieldBuilderV3<
                    UnionValue, UnionValue.Builder, UnionValueOrBuilder> unionBuilder_;

            // Construct using TypedValue.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return TypedValueOuterClass.typedValueDescriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return TypedValueOuterClass.typedValueFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                TypedValue.class, Builder.class);
            }

            public final void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                if (multiSelectEnumBuilder_ != null) {
                    multiSelectEnumBuilder_.clear();
                }
                if (dateBuilder_ != null) {
                    dateBuilder_.clear();
                }
                if (compoundBuilder_ != null) {
                    compoundBuilder_.clear();
                }
                if (unionBuilder_ != null) {
                    unionBuilder_.clear();
                }
                valueCase = 0;
                value = null;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return TypedValueOuterClass.typedValueDescriptor;
            }

            @Override
            public TypedValue getDefaultInstanceForType() {
                return TypedValue.getDefaultInstance();
            }

            @Override
            public TypedValue build() {
                TypedValue result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TypedValue buildPartial() {
                TypedValue result = new TypedValue(this);
                if (valueCase == 3) {
                    result.value = value;
                }
                if (valueCase == 4) {
                    result.value = value;
                }
                if (valueCase == 5) {
                    if (multiSelectEnumBuilder_ == null) {
                        result.value = value;
                    } else {
                        result.value = multiSelectEnumBuilder_.build();
                    }
                }
                if (valueCase == 6) {
                    result.value = value;
                }
                if (valueCase == 7) {
                    result.value = value;
                }
                if (valueCase == 8) {
                    result.value = value;
                }
                if (valueCase == 9) {
                    if (dateBuilder_ == null) {
                        result.value = value;
                    } else {
                        result.value = dateBuilder_.build();
                    }
                }
                if (valueCase == 10) {
                    if (compoundBuilder_ == null) {
                        result.value = value;
                    } else {
                        result.value = compoundBuilder_.build();
                    }
                }
                if (valueCase == 11) {
                    if (unionBuilder_ == null) {
                        result.value = value;
                    } else {
                        result.value = unionBuilder_.build();
                    }
                }
                if (valueCase == 12) {
                    result.value = value;
                }
                result.valueCase = valueCase;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof TypedValue) {
                    return mergeFrom((TypedValue) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TypedValue other) {
                if (other == TypedValue.getDefaultInstance()) return this;
                switch (other.getValueCase()) {
                    case TEXT: {
                        valueCase = 3;
                        value = other.value;
                        onChanged();
                        break;
                    }
                    case SINGLE_SELECT_ENUM_CODE: {
                        valueCase = 4;
                        value = other.value;
                        onChanged();
                        break;
                    }
                    case MULTI_SELECT_ENUM: {
                        mergeMultiSelectEnum(other.getMultiSelectEnum());
                        break;
                    }
                    case BOOLEAN: {
                        setBoolean(other.getBoolean());
                        break;
                    }
                    case INTEGER: {
                        setInteger(other.getInteger());
                        break;
                    }
                    case FLOAT: {
                        setFloat(other.getFloat());
                        break;
                    }
                    case DATE: {
                        mergeDate(other.getDate());
                        break;
                    }
                    case COMPOUND: {
                        mergeCompound(other.getCompound());
                        break;
                    }
                    case UNION: {
                        mergeUnion(other.getUnion());
                        break;
                    }
                    case PASSWORD_TEXT: {
                        valueCase = 12;
                        value = other.value;
                        onChanged();
                        break;
                    }
                    case VALUE_NOT_SET: {
                        break;
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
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
                TypedValue parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TypedValue) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ValueCase
            getValueCase() {
                return ValueCase.forNumber(
                        valueCase);
            }

            public Builder clearValue() {
                valueCase = 0;
                value = null;
                onChanged();
                return this;
            }

            /**
             * <code>string text = 3;</code>
             */
            @Override
            public String getText() {
                Object ref = "";
                if (valueCase == 3) {
                    ref = value;
                }
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (valueCase == 3) {
                        value = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string text = 3;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getTextBytes() {
                Object ref = "";
                if (valueCase == 3) {
                    ref = value;
                }
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    if (valueCase == 3) {
                        value = b;
                    }
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string text = 3;</code>
             */
            public Builder setText(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                valueCase = 3;
                this.value = value;
                onChanged();
                return this;
            }

            /**
             * <code>string text = 3;</code>
             */
            public Builder clearText() {
                if (valueCase == 3) {
                    valueCase = 0;
                    value = null;
                    onChanged();
                }
                return this;
            }

            /**
             * <code>string text = 3;</code>
             */
            public Builder setTextBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                valueCase = 3;
                this.value = value;
                onChanged();
                return this;
            }

            /**
             * <code>string single_select_enum_code = 4;</code>
             */
            @Override
            public String getSingleSelectEnumCode() {
                Object ref = "";
                if (valueCase == 4) {
                    ref = value;
                }
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (valueCase == 4) {
                        value = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string single_select_enum_code = 4;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getSingleSelectEnumCodeBytes() {
                Object ref = "";
                if (valueCase == 4) {
                    ref = value;
                }
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    if (valueCase == 4) {
                        value = b;
                    }
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string single_select_enum_code = 4;</code>
             */
            public Builder setSingleSelectEnumCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                valueCase = 4;
                this.value = value;
                onChanged();
                return this;
            }

            /**
             * <code>string single_select_enum_code = 4;</code>
             */
            public Builder clearSingleSelectEnumCode() {
                if (valueCase == 4) {
                    valueCase = 0;
                    value = null;
                    onChanged();
                }
                return this;
            }

            /**
             * <code>string single_select_enum_code = 4;</code>
             */
            public Builder setSingleSelectEnumCodeBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                valueCase = 4;
                this.value = value;
                onChanged();
                return this;
            }

            /**
             * <code>RepeatedEnum multi_select_enum = 5;</code>
             */
            @Override
            public boolean hasMultiSelectEnum() {
                return valueCase == 5;
            }

            /**
             * <code>RepeatedEnum multi_select_enum = 5;</code>
             */
            @Override
            public RepeatedEnum getMultiSelectEnum() {
                if (multiSelectEnumBuilder_ == null) {
                    if (valueCase == 5) {
                        return (RepeatedEnum) value;
                    }
                    return RepeatedEnum.getDefaultInstance();
                } else {
                    if (valueCase == 5) {
                        return multiSelectEnumBuilder_.getMessage();
                    }
                    return RepeatedEnum.getDefaultInstance();
                }
            }

            /**
             * <code>RepeatedEnum multi_select_enum = 5;</code>
             */
            public Builder setMultiSelectEnum(RepeatedEnum value) {
                if (multiSelectEnumBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.value = value;
                    onChanged();
                } else {
                    multiSelectEnumBuilder_.setMessage(value);
                }
                valueCase = 5;
                return this;
            }

            /**
             * <code>RepeatedEnum multi_select_enum = 5;</code>
             */
            public Builder setMultiSelectEnum(
                    RepeatedEnum.Builder builderForValue) {
                if (multiSelectEnumBuilder_ == null) {
                    value = builderForValue.build();
                    onChanged();
                } else {
                    multiSelectEnumBuilder_.setMessage(builderForValue.build());
                }
                valueCase = 5;
                return this;
            }

            /**
             * <code>RepeatedEnum multi_select_enum = 5;</code>
             */
            public Builder mergeMultiSelectEnum(RepeatedEnum value) {
                if (multiSelectEnumBuilder_ == null) {
                    if (valueCase == 5 &&
                            this.value != RepeatedEnum.getDefaultInstance()) {
                        this.value = RepeatedEnum.newBuilder((RepeatedEnum) this.value)
                                .mergeFrom(value).buildPartial();
                    } else {
                        this.value = value;
                    }
                    onChanged();
                } else {
                    if (valueCase == 5) {
                        multiSelectEnumBuilder_.mergeFrom(value);
                    } else {
                        multiSelectEnumBuilder_.setMessage(value);
                    }
                }
                valueCase = 5;
                return this;
            }

            /**
             * <code>RepeatedEnum multi_select_enum = 5;</code>
             */
            public Builder clearMultiSelectEnum() {
                if (multiSelectEnumBuilder_ == null) {
                    if (valueCase == 5) {
                        valueCase = 0;
                        value = null;
                        onChanged();
                    }
                } else {
                    if (valueCase == 5) {
                        valueCase = 0;
                        value = null;
                    }
                    multiSelectEnumBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>RepeatedEnum multi_select_enum = 5;</code>
             */
            public RepeatedEnum.Builder getMultiSelectEnumBuilder() {
                return getMultiSelectEnumFieldBuilder().getBuilder();
            }

            /**
             * <code>RepeatedEnum multi_select_enum = 5;</code>
             */
            @Override
            public RepeatedEnumOrBuilder getMultiSelectEnumOrBuilder() {
                if ((valueCase == 5) && (multiSelectEnumBuilder_ != null)) {
                    return multiSelectEnumBuilder_.getMessageOrBuilder();
                } else {
                    if (valueCase == 5) {
                        return (RepeatedEnum) value;
                    }
                    return RepeatedEnum.getDefaultInstance();
                }
            }

            /**
             * <code>RepeatedEnum multi_select_enum = 5;</code>
             */
            public final SingleFieldBuilderV3<
                    RepeatedEnum, RepeatedEnum.Builder, RepeatedEnumOrBuilder>
            getMultiSelectEnumFieldBuilder() {
                if (multiSelectEnumBuilder_ == null) {
                    if (!(valueCase == 5)) {
                        value = RepeatedEnum.getDefaultInstance();
                    }
                    multiSelectEnumBuilder_ = new SingleFieldBuilderV3<
                            RepeatedEnum, RepeatedEnum.Builder, RepeatedEnumOrBuilder>(
                            (RepeatedEnum) value,
                            getParentForChildren(),
                            isClean());
                    value = null;
                }
                valueCase = 5;
                onChanged();
                return multiSelectEnumBuilder_;
            }

            /**
             * <code>bool boolean = 6;</code>
             */
            @Override
            public boolean getBoolean() {
                if (valueCase == 6) {
                    return (Boolean) value;
                }
                return false;
            }

            /**
             * <code>bool boolean = 6;</code>
             */
            public Builder setBoolean(boolean value) {
                valueCase = 6;
                this.value = value;
                onChanged();
                return this;
            }

            /**
             * <code>bool boolean = 6;</code>
             */
            public Builder clearBoolean() {
                if (valueCase == 6) {
                    valueCase = 0;
                    value = null;
                    onChanged();
                }
                return this;
            }

            /**
             * <code>int32 integer = 7;</code>
             */
            @Override
            public int getInteger() {
                if (valueCase == 7) {
                    return (Integer) value;
                }
                return 0;
            }

            /**
             * <code>int32 integer = 7;</code>
             */
            public Builder setInteger(int value) {
                valueCase = 7;
                this.value = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 integer = 7;</code>
             */
            public Builder clearInteger() {
                if (valueCase == 7) {
                    valueCase = 0;
                    value = null;
                    onChanged();
                }
                return this;
            }

            /**
             * <code>float float = 8;</code>
             */
            @Override
            public float getFloat() {
                if (valueCase == 8) {
                    return (Float) value;
                }
                return 0F;
            }

            /**
             * <code>float float = 8;</code>
             */
            public Builder setFloat(float value) {
                valueCase = 8;
                this.value = value;
                onChanged();
                return this;
            }

            /**
             * <code>float float = 8;</code>
             */
            public Builder clearFloat() {
                if (valueCase == 8) {
                    valueCase = 0;
                    value = null;
                    onChanged();
                }
                return this;
            }

            /**
             * <code>Date date = 9;</code>
             */
            @Override
            public boolean hasDate() {
                return valueCase == 9;
            }

            /**
             * <code>Date date = 9;</code>
             */
            @Override
            public DateOuterClass.Date getDate() {
                if (dateBuilder_ == null) {
                    if (valueCase == 9) {
                        return (DateOuterClass.Date) value;
                    }
                    return DateOuterClass.Date.getDefaultInstance();
                } else {
                    if (valueCase == 9) {
                        return dateBuilder_.getMessage();
                    }
                    return DateOuterClass.Date.getDefaultInstance();
                }
            }

            /**
             * <code>Date date = 9;</code>
             */
            public Builder setDate(DateOuterClass.Date value) {
                if (dateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.value = value;
                    onChanged();
                } else {
                    dateBuilder_.setMessage(value);
                }
                valueCase = 9;
                return this;
            }

            /**
             * <code>Date date = 9;</code>
             */
            public Builder setDate(
                    DateOuterClass.Date.Builder builderForValue) {
                if (dateBuilder_ == null) {
                    value = builderForValue.build();
                    onChanged();
                } else {
                    dateBuilder_.setMessage(builderForValue.build());
                }
                valueCase = 9;
                return this;
            }

            /**
             * <code>Date date = 9;</code>
             */
            public Builder mergeDate(DateOuterClass.Date value) {
                if (dateBuilder_ == null) {
                    if (valueCase == 9 &&
                            this.value != DateOuterClass.Date.getDefaultInstance()) {
                        this.value = DateOuterClass.Date.newBuilder((DateOuterClass.Date) this.value)
                                .mergeFrom(value).buildPartial();
                    } else {
                        this.value = value;
                    }
                    onChanged();
                } else {
                    if (valueCase == 9) {
                        dateBuilder_.mergeFrom(value);
                    } else {
                        dateBuilder_.setMessage(value);
                    }
                }
                valueCase = 9;
                return this;
            }

            /**
             * <code>Date date = 9;</code>
             */
            public Builder clearDate() {
                if (dateBuilder_ == null) {
                    if (valueCase == 9) {
                        valueCase = 0;
                        value = null;
                        onChanged();
                    }
                } else {
                    if (valueCase == 9) {
                        valueCase = 0;
                        value = null;
                    }
                    dateBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>Date date = 9;</code>
             */
            public DateOuterClass.Date.Builder getDateBuilder() {
                return getDateFieldBuilder().getBuilder();
            }

            /**
             * <code>Date date = 9;</code>
             */
            @Override
            public DateOuterClass.DateOrBuilder getDateOrBuilder() {
                if ((valueCase == 9) && (dateBuilder_ != null)) {
                    return dateBuilder_.getMessageOrBuilder();
                } else {
                    if (valueCase == 9) {
                        return (DateOuterClass.Date) value;
                    }
                    return DateOuterClass.Date.getDefaultInstance();
                }
            }

            /**
             * <code>Date date = 9;</code>
             */
            public final SingleFieldBuilderV3<
                    DateOuterClass.Date, DateOuterClass.Date.Builder, DateOuterClass.DateOrBuilder>
            getDateFieldBuilder() {
                if (dateBuilder_ == null) {
                    if (!(valueCase == 9)) {
                        value = DateOuterClass.Date.getDefaultInstance();
                    }
                    dateBuilder_ = new SingleFieldBuilderV3<
                            DateOuterClass.Date, DateOuterClass.Date.Builder, DateOuterClass.DateOrBuilder>(
                            (DateOuterClass.Date) value,
                            getParentForChildren(),
                            isClean());
                    value = null;
                }
                valueCase = 9;
                onChanged();
                return dateBuilder_;
            }

            /**
             * <code>CompoundValue compound = 10;</code>
             */
            @Override
            public boolean hasCompound() {
                return valueCase == 10;
            }

            /**
             * <code>CompoundValue compound = 10;</code>
             */
            @Override
            public CompoundValue getCompound() {
                if (compoundBuilder_ == null) {
                    if (valueCase == 10) {
                        return (CompoundValue) value;
                    }
                    return CompoundValue.getDefaultInstance();
                } else {
                    if (valueCase == 10) {
                        return compoundBuilder_.getMessage();
                    }
                    return CompoundValue.getDefaultInstance();
                }
            }

            /**
             * <code>CompoundValue compound = 10;</code>
             */
            public Builder setCompound(CompoundValue value) {
                if (compoundBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.value = value;
                    onChanged();
                } else {
                    compoundBuilder_.setMessage(value);
                }
                valueCase = 10;
                return this;
            }

            /**
             * <code>CompoundValue compound = 10;</code>
             */
            public Builder setCompound(
                    CompoundValue.Builder builderForValue) {
                if (compoundBuilder_ == null) {
                    value = builderForValue.build();
                    onChanged();
                } else {
                    compoundBuilder_.setMessage(builderForValue.build());
                }
                valueCase = 10;
                return this;
            }

            /**
             * <code>CompoundValue compound = 10;</code>
             */
            public Builder mergeCompound(CompoundValue value) {
                if (compoundBuilder_ == null) {
                    if (valueCase == 10 &&
                            this.value != CompoundValue.getDefaultInstance()) {
                        this.value = CompoundValue.newBuilder((CompoundValue) this.value)
                                .mergeFrom(value).buildPartial();
                    } else {
                        this.value = value;
                    }
                    onChanged();
                } else {
                    if (valueCase == 10) {
                        compoundBuilder_.mergeFrom(value);
                    } else {
                        compoundBuilder_.setMessage(value);
                    }
                }
                valueCase = 10;
                return this;
            }

            /**
             * <code>CompoundValue compound = 10;</code>
             */
            public Builder clearCompound() {
                if (compoundBuilder_ == null) {
                    if (valueCase == 10) {
                        valueCase = 0;
                        value = null;
                        onChanged();
                    }
                } else {
                    if (valueCase == 10) {
                        valueCase = 0;
                        value = null;
                    }
                    compoundBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>CompoundValue compound = 10;</code>
             */
            public CompoundValue.Builder getCompoundBuilder() {
                return getCompoundFieldBuilder().getBuilder();
            }

            /**
             * <code>CompoundValue compound = 10;</code>
             */
            @Override
            public CompoundValueOrBuilder getCompoundOrBuilder() {
                if ((valueCase == 10) && (compoundBuilder_ != null)) {
                    return compoundBuilder_.getMessageOrBuilder();
                } else {
                    if (valueCase == 10) {
                        return (CompoundValue) value;
                    }
                    return CompoundValue.getDefaultInstance();
                }
            }

            /**
             * <code>CompoundValue compound = 10;</code>
             */
            public final SingleFieldBuilderV3<
                    CompoundValue, CompoundValue.Builder, CompoundValueOrBuilder>
            getCompoundFieldBuilder() {
                if (compoundBuilder_ == null) {
                    if (!(valueCase == 10)) {
                        value = CompoundValue.getDefaultInstance();
                    }
                    compoundBuilder_ = new SingleFieldBuilderV3<
                            CompoundValue, CompoundValue.Builder, CompoundValueOrBuilder>(
                            (CompoundValue) value,
                            getParentForChildren(),
                            isClean());
                    value = null;
                }
                valueCase = 10;
                onChanged();
                return compoundBuilder_;
            }

            /**
             * <code>UnionValue union = 11;</code>
             */
            @Override
            public boolean hasUnion() {
                return valueCase == 11;
            }

            /**
             * <code>UnionValue union = 11;</code>
             */
            @Override
            public UnionValue getUnion() {
                if (unionBuilder_ == null) {
                    if (valueCase == 11) {
                        return (UnionValue) value;
                    }
                    return UnionValue.getDefaultInstance();
                } else {
                    if (valueCase == 11) {
                        return unionBuilder_.getMessage();
                    }
                    return UnionValue.getDefaultInstance();
                }
            }

            /**
             * <code>UnionValue union = 11;</code>
             */
            public Builder setUnion(UnionValue value) {
                if (unionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.value = value;
                    onChanged();
                } else {
                    unionBuilder_.setMessage(value);
                }
                valueCase = 11;
                return this;
            }

            /**
             * <code>UnionValue union = 11;</code>
             */
            public Builder setUnion(
                    UnionValue.Builder builderForValue) {
                if (unionBuilder_ == null) {
                    value = builderForValue.build();
                    onChanged();
                } else {
                    unionBuilder_.setMessage(builderForValue.build());
                }
                valueCase = 11;
                return this;
            }

            /**
             * <code>UnionValue union = 11;</code>
             */
            public Builder mergeUnion(UnionValue value) {
                if (unionBuilder_ == null) {
                    if (valueCase == 11 &&
                            this.value != UnionValue.getDefaultInstance()) {
                        this.value = UnionValue.newBuilder((UnionValue) this.value)
                                .mergeFrom(value).buildPartial();
                    } else {
                        this.value = value;
                    }
                    onChanged();
                } else {
                    if (valueCase == 11) {
                        unionBuilder_.mergeFrom(value);
                    } else {
                        unionBuilder_.setMessage(value);
                    }
                }
                valueCase = 11;
                return this;
            }

            /**
             * <code>UnionValue union = 11;</code>
             */
            public Builder clearUnion() {
                if (unionBuilder_ == null) {
                    if (valueCase == 11) {
                        valueCase = 0;
                        value = null;
                        onChanged();
                    }
                } else {
                    if (valueCase == 11) {
                        valueCase = 0;
                        value = null;
                    }
                    unionBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>UnionValue union = 11;</code>
             */
            public UnionValue.Builder getUnionBuilder() {
                return getUnionFieldBuilder().getBuilder();
            }

            /**
             * <code>UnionValue union = 11;</code>
             */
            @Override
            public UnionValueOrBuilder getUnionOrBuilder() {
                if ((valueCase == 11) && (unionBuilder_ != null)) {
                    return unionBuilder_.getMessageOrBuilder();
                } else {
                    if (valueCase == 11) {
                        return (UnionValue) value;
                    }
                    return UnionValue.getDefaultInstance();
                }
            }

            /**
             * <code>UnionValue union = 11;</code>
             */
            public final SingleFieldBuilderV3<
                    UnionValue, UnionValue.Builder, UnionValueOrBuilder>
            getUnionFieldBuilder() {
                if (unionBuilder_ == null) {
                    if (!(valueCase == 11)) {
                        value = UnionValue.getDefaultInstance();
                    }
                    unionBuilder_ = new SingleFieldBuilderV3<
                            UnionValue, UnionValue.Builder, UnionValueOrBuilder>(
                            (UnionValue) value,
                            getParentForChildren(),
                            isClean());
                    value = null;
                }
                valueCase = 11;
                onChanged();
                return unionBuilder_;
            }

            /**
             * <code>string password_text = 12;</code>
             */
            @Override
            public String getPasswordText() {
                Object ref = "";
                if (valueCase == 12) {
                    ref = value;
                }
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (valueCase == 12) {
                        value = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string password_text = 12;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getPasswordTextBytes() {
                Object ref = "";
                if (valueCase == 12) {
                    ref = value;
                }
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    if (valueCase == 12) {
                        value = b;
                    }
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string password_text = 12;</code>
             */
            public Builder setPasswordText(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                valueCase = 12;
                this.value = value;
                onChanged();
                return this;
            }

            /**
             * <code>string password_text = 12;</code>
             */
            public Builder clearPasswordText() {
                if (valueCase == 12) {
                    valueCase = 0;
                    value = null;
                    onChanged();
                }
                return this;
            }

            /**
             * <code>string password_text = 12;</code>
             */
            public Builder setPasswordTextBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                valueCase = 12;
                this.value = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }
    }

    public static Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor typedValueDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable typedValueFieldAccessorTable;
    public static final Descriptors.Descriptor repeatedEnumDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable repeatedEnumFieldAccessorTable;
    public static final Descriptors.Descriptor subValueDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable subValueFieldAccessorTable;
    public static final Descriptors.Descriptor compoundValueDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable compoundValueFieldAccessorTable;
    public static final Descriptors.Descriptor unionValueDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable unionValueFieldAccessorTable;

    static {
        String[] descriptorData = {
                "\nBlivongo/protobuf/grpc/external/enrollment/common/typed_value.proto\u00124com.livongo.protobuf.grpc.external.enrollment.common\u001aClivongo/protobuf/grpc/external/enrollment/common/question_ids.proto\u001a)velvevia/protobuf/common/types/date.proto\u001aDlivongo/protobuf/grpc/external/enrollment/common/password_rule.proto\"\u00b4\u0007\n\nTypedValue\u0012\u000e\n\u0004text\u0018\u0003 \u0001(\tH\0\u0012!\n\u0017single_select_enum_code\u0018\u0004 \u0001(\tH\0\u0012j\n\u0011multi_select_enum\u0018\u0005 \u0001(\u000b2M.com.livongo.protobuf.grpc.external.enrollment.common.TypedValue.RepeatedEnumH\0\u0012\u0011\n\u0007boolean\u0018\u0006 \u0001(\bH\0\u0012\u0011\n\u0007integer\u0018\u0007 \u0001(\u0005H\0\u0012\u000f\n\u0005float\u0018\b \u0001(\u0002H\0\u00128\n\u0004date\u0018\t \u0001(\u000b2(.com.velvevia.protobuf.common.types.DateH\0\u0012b\n\bcompound\u0018\n \u0001(\u000b2N.com.livongo.protobuf.grpc.external.enrollment.common.TypedValue.CompoundValueH\0\u0012\\\n\u0005union\u0018\u000b \u0001(\u000b2K.com.livongo.protobuf.grpc.external.enrollment.common.TypedValue.UnionValueH\0\u0012\u0017\n\rpassword_text\u0018\f \u0001(\tH\0\u001a!\n\fRepeatedEnum\u0012\u0011\n\tenum_code\u0018\u0001 \u0003(\t\u001a\u00b2\u0001\n\bSubValue\u0012U\n\u000bquestion_id\u0018\u0001 \u0001(\u000b2@.com.livongo.protobuf.grpc.external.enrollment.common.QuestionId\u0012O\n\u0005value\u0018\u0002 \u0001(\u000b2@.com.livongo.protobuf.grpc.external.enrollment.common.TypedValue\u001an\n\rCompoundValue\u0012]\n\nsub_values\u0018\u0001 \u0003(\u000b2I.com.livongo.protobuf.grpc.external.enrollment.common.TypedValue.SubValue\u001aj\n\nUnionValue\u0012\\\n\tsub_value\u0018\u0001 \u0001(\u000b2I.com.livongo.protobuf.grpc.external.enrollment.common.TypedValue.SubValueB\u0007\n\u0005valueb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                QuestionIds.getDescriptor(),
                                DateOuterClass.getDescriptor(),
                                PasswordRuleOuterClass.getDescriptor(),
                        });
        typedValueDescriptor =
                getDescriptor().getMessageTypes().get(0);
        typedValueFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                typedValueDescriptor,
                new String[]{"Text", "SingleSelectEnumCode", "MultiSelectEnum", "Boolean", "Integer", "Float", "Date", "Compound", "Union", "PasswordText", "Value",});
        repeatedEnumDescriptor =
                typedValueDescriptor.getNestedTypes().get(0);
        repeatedEnumFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                repeatedEnumDescriptor,
                new String[]{"EnumCode",});
        subValueDescriptor =
                typedValueDescriptor.getNestedTypes().get(1);
        subValueFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                subValueDescriptor,
                new String[]{"QuestionId", "Value",});
        compoundValueDescriptor =
                typedValueDescriptor.getNestedTypes().get(2);
        compoundValueFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                compoundValueDescriptor,
                new String[]{"SubValues",});
        unionValueDescriptor =
                typedValueDescriptor.getNestedTypes().get(3);
        unionValueFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                unionValueDescriptor,
                new String[]{"SubValue",});
        QuestionIds.getDescriptor();
        DateOuterClass.getDescriptor();
        PasswordRuleOuterClass.getDescriptor();
    }
}
