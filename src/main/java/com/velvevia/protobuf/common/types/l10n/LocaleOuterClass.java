package com.velvevia.protobuf.common.types.l10n;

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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WrappersProto;
import com.velvevia.protobuf.common.types.Address;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LocaleOuterClass {
    public static final Descriptors.Descriptor localeDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable localeFieldAccessorTable;
    public static final Descriptors.Descriptor languageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable languageFieldAccessorTable;
    public static Descriptors.FileDescriptor fileDescriptor;

    static {
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n/livongo/protobuf/common/types/l10n/locale.proto\u0012&com.livongo.protobuf.common.types.l10n\u001a\u001egoogle/protobuf/wrappers.proto\u001a+livongo/protobuf/common/types/address.proto\"\u00a4\u0001\n\u0006Locale\u0012O\n\u0014registration_country\u0018\u0001 \u0001(\u000e21.com.livongo.protobuf.common.types.Country.Values\u0012I\n\blanguage\u0018\u0002 \u0001(\u000e27.com.livongo.protobuf.common.types.l10n.Language.Values\"a\n\bLanguage\"U\n\u0006Values\u0012\u000b\n\u0007INVALID\u0010\0\u0012\u0006\n\u0002EN\u0010\u0001\u0012\u0006\n\u0002ES\u0010\u0002\u0012\u0006\n\u0002CA\u0010\u0003\u0012\u0006\n\u0002FR\u0010\u0004\u0012\u0006\n\u0002DE\u0010\u0005\u0012\u0006\n\u0002NL\u0010\u0006\u0012\u0006\n\u0002EL\u0010\u0007\u0012\u0006\n\u0002SV\u0010\bb\u0006proto3"},
                new Descriptors.FileDescriptor[]{WrappersProto.getDescriptor(), Address.getDescriptor()});
        localeDescriptor = getDescriptor().getMessageTypes().get(0);
        localeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(localeDescriptor, new String[]{"RegistrationCountry", "Language"});
        languageDescriptor = getDescriptor().getMessageTypes().get(1);
        languageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(languageDescriptor, new String[0]);
        WrappersProto.getDescriptor();
        Address.getDescriptor();
    }

    public static Descriptors.Descriptor getLocaleDescriptor() {
        return localeDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getLocaleFieldAccessorTable() {
        return localeFieldAccessorTable;
    }

    public static Descriptors.Descriptor getLanguageDescriptor() {
        return languageDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getLanguageFieldAccessorTable() {
        return languageFieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry paramExtensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) paramExtensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite paramExtensionRegistryLite) {
    }

    public static final class Locale extends GeneratedMessageV3 implements LocaleOuterClass.LocaleOrBuilder {
        public static final int REGISTRATION_COUNTRY_FIELD_NUMBER = 1;
        public static final int LANGUAGE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        public static final LocaleOuterClass.Locale defaultInstance = new LocaleOuterClass.Locale();
        public static final Parser<Locale> parser = new AbstractParser<Locale>() {
            @Override
            public LocaleOuterClass.Locale parsePartialFrom(CodedInputStream paramAnonymousCodedInputStream, ExtensionRegistryLite paramAnonymousExtensionRegistryLite) throws InvalidProtocolBufferException {
                return new LocaleOuterClass.Locale(paramAnonymousCodedInputStream, paramAnonymousExtensionRegistryLite);
            }
        };
        public byte memoizedIsInitialized = -1;
        public int registrationCountry_;
        public int language_;

        public Locale(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (paramExtensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
            int i = 0;
            try {
                while (i == 0) {
                    int j = paramCodedInputStream.readTag();
                    switch (j) {
                        case 0:
                            i = 1;
                            break;
                        case 8:
                            this.registrationCountry_ = paramCodedInputStream.readEnum();
                            break;
                        case 16:
                            this.language_ = paramCodedInputStream.readEnum();
                            break;
                        default:
                            if (!parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, j)) {
                                i = 1;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
                throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
            } catch (IOException localIOException) {
                throw new InvalidProtocolBufferException(localIOException).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = localBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public Locale(GeneratedMessageV3.Builder<?> paramBuilder) {
            super(paramBuilder);
        }

        public Locale() {
            this.registrationCountry_ = 0;
            this.language_ = 0;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LocaleOuterClass.getLocaleDescriptor();
        }

        public static LocaleOuterClass.Locale parseFrom(ByteBuffer paramByteBuffer) throws InvalidProtocolBufferException {
            return (LocaleOuterClass.Locale) parser.parseFrom(paramByteBuffer);
        }

        public static LocaleOuterClass.Locale parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
            return (LocaleOuterClass.Locale) parser.parseFrom(paramByteBuffer, paramExtensionRegistryLite);
        }

        public static LocaleOuterClass.Locale parseFrom(ByteString paramByteString) throws InvalidProtocolBufferException {
            return (LocaleOuterClass.Locale) parser.parseFrom(paramByteString);
        }

        public static LocaleOuterClass.Locale parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
            return (LocaleOuterClass.Locale) parser.parseFrom(paramByteString, paramExtensionRegistryLite);
        }

        public static LocaleOuterClass.Locale parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
            return (LocaleOuterClass.Locale) parser.parseFrom(paramArrayOfByte);
        }

        public static LocaleOuterClass.Locale parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
            return (LocaleOuterClass.Locale) parser.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
        }

        public static LocaleOuterClass.Locale parseFrom(InputStream paramInputStream) throws IOException {
            return (LocaleOuterClass.Locale) GeneratedMessageV3.parseWithIOException(parser, paramInputStream);
        }

        public static LocaleOuterClass.Locale parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
            return (LocaleOuterClass.Locale) GeneratedMessageV3.parseWithIOException(parser, paramInputStream, paramExtensionRegistryLite);
        }

        public static LocaleOuterClass.Locale parseDelimitedFrom(InputStream paramInputStream) throws IOException {
            return (LocaleOuterClass.Locale) GeneratedMessageV3.parseDelimitedWithIOException(parser, paramInputStream);
        }

        public static LocaleOuterClass.Locale parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
            return (LocaleOuterClass.Locale) GeneratedMessageV3.parseDelimitedWithIOException(parser, paramInputStream, paramExtensionRegistryLite);
        }

        public static LocaleOuterClass.Locale parseFrom(CodedInputStream paramCodedInputStream) throws IOException {
            return (LocaleOuterClass.Locale) GeneratedMessageV3.parseWithIOException(parser, paramCodedInputStream);
        }

        public static LocaleOuterClass.Locale parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
            return (LocaleOuterClass.Locale) GeneratedMessageV3.parseWithIOException(parser, paramCodedInputStream, paramExtensionRegistryLite);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LocaleOuterClass.getLocaleFieldAccessorTable().ensureFieldAccessorsInitialized(LocaleOuterClass.Locale.class, LocaleOuterClass.Locale.Builder.class);
        }

        @Override
        public int getRegistrationCountryValue() {
            return this.registrationCountry_;
        }

        @Override
        public Address.Country.Values getRegistrationCountry() {
            Address.Country.Values localValues = Address.Country.Values.valueOf(this.registrationCountry_);
            return localValues == null ? Address.Country.Values.UNRECOGNIZED : localValues;
        }

        @Override
        public int getLanguageValue() {
            return this.language_;
        }

        @Override
        public Language.Values getLanguage() {
            Language.Values localValues = Language.Values.valueOf(this.language_);
            return localValues == null ? Language.Values.UNRECOGNIZED : localValues;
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
        public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException {
            if (this.registrationCountry_ != Address.Country.Values.INVALID.getNumber()) {
                paramCodedOutputStream.writeEnum(1, this.registrationCountry_);
            }
            if (this.language_ != Language.Values.INVALID.getNumber()) {
                paramCodedOutputStream.writeEnum(2, this.language_);
            }
            this.unknownFields.writeTo(paramCodedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            i = 0;
            if (this.registrationCountry_ != Address.Country.Values.INVALID.getNumber()) {
                i += CodedOutputStream.computeEnumSize(1, this.registrationCountry_);
            }
            if (this.language_ != Language.Values.INVALID.getNumber()) {
                i += CodedOutputStream.computeEnumSize(2, this.language_);
            }
            i += this.unknownFields.getSerializedSize();
            this.memoizedSize = i;
            return i;
        }

        @Override
        public boolean equals(final Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            if (!(paramObject instanceof LocaleOuterClass.Locale)) {
                return super.equals(paramObject);
            }
            LocaleOuterClass.Locale localLocale = (LocaleOuterClass.Locale) paramObject;
            if (this.registrationCountry_ != localLocale.registrationCountry_) {
                return false;
            }
            if (this.language_ != localLocale.language_) {
                return false;
            }
            if (!this.unknownFields.equals(localLocale.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int i = 779;
            i += LocaleOuterClass.Locale.getDescriptor().hashCode();
            i = 53 * (37 * i + 1) + this.registrationCountry_;
            i = 53 * (37 * i + 2) + this.language_;
            i = 29 * i + this.unknownFields.hashCode();
            this.memoizedHashCode = i;
            return i;
        }

        public static LocaleOuterClass.Locale.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        @Override
        public LocaleOuterClass.Locale.Builder newBuilderForType() {
            return newBuilder();
        }

        public static LocaleOuterClass.Locale.Builder newBuilder(LocaleOuterClass.Locale paramLocale) {
            return defaultInstance.toBuilder().mergeFrom(paramLocale);
        }

        @Override
        public LocaleOuterClass.Locale.Builder toBuilder() {
            return this == defaultInstance ? new LocaleOuterClass.Locale.Builder() : new LocaleOuterClass.Locale.Builder().mergeFrom(this);
        }

        @Override
        public LocaleOuterClass.Locale.Builder newBuilderForType(GeneratedMessageV3.BuilderParent paramBuilderParent) {
            LocaleOuterClass.Locale.Builder localBuilder = new LocaleOuterClass.Locale.Builder(paramBuilderParent);
            return localBuilder;
        }

        public static LocaleOuterClass.Locale getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<Locale> parser() {
            return parser;
        }

        @Override
        public Parser<Locale> getParserForType() {
            return parser;
        }

        @Override
        public LocaleOuterClass.Locale getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Locale();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<LocaleOuterClass.Locale.Builder> implements LocaleOuterClass.LocaleOrBuilder {
            public int registrationCountry_;
            public int language_;

            public static final Descriptors.Descriptor getDescriptor() {
                return LocaleOuterClass.getLocaleDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return LocaleOuterClass.getLocaleFieldAccessorTable().ensureFieldAccessorsInitialized(LocaleOuterClass.Locale.class, LocaleOuterClass.Locale.Builder.class);
            }

            public Builder() {
                this.registrationCountry_ = 0;
                this.language_ = 0;
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent paramBuilderParent) {
                super(paramBuilderParent);
                this.registrationCountry_ = 0;
                this.language_ = 0;
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                boolean bool = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public LocaleOuterClass.Locale.Builder clear() {
                super.clear();
                this.registrationCountry_ = 0;
                this.language_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return LocaleOuterClass.getLocaleDescriptor();
            }

            @Override
            public LocaleOuterClass.Locale getDefaultInstanceForType() {
                return LocaleOuterClass.Locale.getDefaultInstance();
            }

            @Override
            public LocaleOuterClass.Locale build() {
                Locale localLocale = buildPartial();
                if (!localLocale.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(localLocale);
                }
                return localLocale;
            }

            @Override
            public LocaleOuterClass.Locale buildPartial() {
                Locale localLocale = new Locale(this);
                localLocale.registrationCountry_ = this.registrationCountry_;
                localLocale.language_ = this.language_;
                onBuilt();
                return localLocale;
            }

            @Override
            public LocaleOuterClass.Locale.Builder clone() {
                return (LocaleOuterClass.Locale.Builder) super.clone();
            }

            @Override
            public LocaleOuterClass.Locale.Builder setField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject) {
                return (LocaleOuterClass.Locale.Builder) super.setField(paramFieldDescriptor, paramObject);
            }

            @Override
            public LocaleOuterClass.Locale.Builder clearField(Descriptors.FieldDescriptor paramFieldDescriptor) {
                return (LocaleOuterClass.Locale.Builder) super.clearField(paramFieldDescriptor);
            }

            @Override
            public LocaleOuterClass.Locale.Builder clearOneof(Descriptors.OneofDescriptor paramOneofDescriptor) {
                return (LocaleOuterClass.Locale.Builder) super.clearOneof(paramOneofDescriptor);
            }

            @Override
            public LocaleOuterClass.Locale.Builder setRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, int paramInt, Object paramObject) {
                return (LocaleOuterClass.Locale.Builder) super.setRepeatedField(paramFieldDescriptor, paramInt, paramObject);
            }

            @Override
            public LocaleOuterClass.Locale.Builder addRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject) {
                return (LocaleOuterClass.Locale.Builder) super.addRepeatedField(paramFieldDescriptor, paramObject);
            }

            @Override
            public LocaleOuterClass.Locale.Builder mergeFrom(Message paramMessage) {
                if (paramMessage instanceof LocaleOuterClass.Locale) {
                    return mergeFrom((LocaleOuterClass.Locale) paramMessage);
                }
                super.mergeFrom(paramMessage);
                return this;
            }

            public LocaleOuterClass.Locale.Builder mergeFrom(LocaleOuterClass.Locale paramLocale) {
                if (paramLocale == LocaleOuterClass.Locale.getDefaultInstance()) {
                    return this;
                }
                if (paramLocale.registrationCountry_ != 0) {
                    setRegistrationCountryValue(paramLocale.getRegistrationCountryValue());
                }
                if (paramLocale.language_ != 0) {
                    setLanguageValue(paramLocale.getLanguageValue());
                }
                mergeUnknownFields(paramLocale.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public LocaleOuterClass.Locale.Builder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
                LocaleOuterClass.Locale localObject1 = null;
                try {
                    localObject1 = (LocaleOuterClass.Locale) LocaleOuterClass.Locale.parser.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
                } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
                    localObject1 = (LocaleOuterClass.Locale) localInvalidProtocolBufferException.getUnfinishedMessage();
                    throw localInvalidProtocolBufferException.unwrapIOException();
                } finally {
                    if (localObject1 != null) {
                        mergeFrom(localObject1);
                    }
                }

                return this;
            }

            @Override
            public int getRegistrationCountryValue() {
                return this.registrationCountry_;
            }

            public LocaleOuterClass.Locale.Builder setRegistrationCountryValue(int paramInt) {
                this.registrationCountry_ = paramInt;
                onChanged();
                return this;
            }

            @Override
            public Address.Country.Values getRegistrationCountry() {
                Address.Country.Values localValues = Address.Country.Values.valueOf(this.registrationCountry_);
                return localValues == null ? Address.Country.Values.UNRECOGNIZED : localValues;
            }

            public LocaleOuterClass.Locale.Builder setRegistrationCountry(Address.Country.Values paramValues) {
                if (paramValues == null) {
                    throw new NullPointerException();
                }
                this.registrationCountry_ = paramValues.getNumber();
                onChanged();
                return this;
            }

            public LocaleOuterClass.Locale.Builder clearRegistrationCountry() {
                this.registrationCountry_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getLanguageValue() {
                return this.language_;
            }

            public LocaleOuterClass.Locale.Builder setLanguageValue(int value) {
                this.language_ = value;
                onChanged();
                return this;
            }

            @Override
            public Language.Values getLanguage() {
                Language.Values localValues = Language.Values.valueOf(this.language_);
                return localValues == null ? Language.Values.UNRECOGNIZED : localValues;
            }

            public LocaleOuterClass.Locale.Builder setLanguage(Language.Values values) {
                if (values == null) {
                    throw new NullPointerException();
                }
                this.language_ = values.getNumber();
                onChanged();
                return this;
            }

            public LocaleOuterClass.Locale.Builder clearLanguage() {
                this.language_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final LocaleOuterClass.Locale.Builder setUnknownFields(UnknownFieldSet paramUnknownFieldSet) {
                return (LocaleOuterClass.Locale.Builder) super.setUnknownFields(paramUnknownFieldSet);
            }

            @Override
            public final LocaleOuterClass.Locale.Builder mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet) {
                return (LocaleOuterClass.Locale.Builder) super.mergeUnknownFields(paramUnknownFieldSet);
            }
        }
    }

    public interface LocaleOrBuilder extends MessageOrBuilder {
        int getRegistrationCountryValue();

        Address.Country.Values getRegistrationCountry();

        int getLanguageValue();

        Language.Values getLanguage();
    }

    public static final class Language extends GeneratedMessageV3 implements LanguageOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final Language defaultInstance = new Language();
        public static final Parser<Language> parser = new AbstractParser<Language>() {
            @Override
            public Language parsePartialFrom(CodedInputStream paramAnonymousCodedInputStream, ExtensionRegistryLite paramAnonymousExtensionRegistryLite) throws InvalidProtocolBufferException {
                return new Language(paramAnonymousCodedInputStream, paramAnonymousExtensionRegistryLite);
            }
        };
        public byte memoizedIsInitialized = -1;

        public Language(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (paramExtensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
            int i = 0;
            try {
                while (i == 0) {
                    int j = paramCodedInputStream.readTag();
                    switch (j) {
                        case 0:
                            i = 1;
                            break;
                        default:
                            if (!parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, j)) {
                                i = 1;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
                throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
            } catch (IOException localIOException) {
                throw new InvalidProtocolBufferException(localIOException).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = localBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public Language(GeneratedMessageV3.Builder<?> paramBuilder) {
            super(paramBuilder);
        }

        public Language() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LocaleOuterClass.getLanguageDescriptor();
        }

        public static Language parseFrom(ByteBuffer paramByteBuffer) throws InvalidProtocolBufferException {
            return (Language) parser.parseFrom(paramByteBuffer);
        }

        public static Language parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
            return (Language) parser.parseFrom(paramByteBuffer, paramExtensionRegistryLite);
        }

        public static Language parseFrom(ByteString paramByteString) throws InvalidProtocolBufferException {
            return (Language) parser.parseFrom(paramByteString);
        }

        public static Language parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
            return (Language) parser.parseFrom(paramByteString, paramExtensionRegistryLite);
        }

        public static Language parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
            return (Language) parser.parseFrom(paramArrayOfByte);
        }

        public static Language parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
            return (Language) parser.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
        }

        public static Language parseFrom(InputStream paramInputStream) throws IOException {
            return (Language) GeneratedMessageV3.parseWithIOException(parser, paramInputStream);
        }

        public static Language parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
            return (Language) GeneratedMessageV3.parseWithIOException(parser, paramInputStream, paramExtensionRegistryLite);
        }

        public static Language parseDelimitedFrom(InputStream paramInputStream) throws IOException {
            return (Language) GeneratedMessageV3.parseDelimitedWithIOException(parser, paramInputStream);
        }

        public static Language parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
            return (Language) GeneratedMessageV3.parseDelimitedWithIOException(parser, paramInputStream, paramExtensionRegistryLite);
        }

        public static Language parseFrom(CodedInputStream paramCodedInputStream) throws IOException {
            return (Language) GeneratedMessageV3.parseWithIOException(parser, paramCodedInputStream);
        }

        public static Language parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
            return (Language) GeneratedMessageV3.parseWithIOException(parser, paramCodedInputStream, paramExtensionRegistryLite);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LocaleOuterClass.getLanguageFieldAccessorTable().ensureFieldAccessorsInitialized(LocaleOuterClass.Language.class, LocaleOuterClass.Language.Builder.class);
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
        public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException {
            this.unknownFields.writeTo(paramCodedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            i = 0;
            i += this.unknownFields.getSerializedSize();
            this.memoizedSize = i;
            return i;
        }

        @Override
        public boolean equals(final Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            if (!(paramObject instanceof LocaleOuterClass.Language)) {
                return super.equals(paramObject);
            }
            LocaleOuterClass.Language localLanguage = (LocaleOuterClass.Language) paramObject;
            if (!this.unknownFields.equals(localLanguage.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int i = 779;
            i += LocaleOuterClass.Language.getDescriptor().hashCode();
            i = 29 * i + this.unknownFields.hashCode();
            this.memoizedHashCode = i;
            return i;
        }

        public static LocaleOuterClass.Language.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        @Override
        public LocaleOuterClass.Language.Builder newBuilderForType() {
            return newBuilder();
        }

        public static LocaleOuterClass.Language.Builder newBuilder(LocaleOuterClass.Language paramLanguage) {
            return defaultInstance.toBuilder().mergeFrom(paramLanguage);
        }

        @Override
        public LocaleOuterClass.Language.Builder toBuilder() {
            return this == defaultInstance ? new LocaleOuterClass.Language.Builder() : new LocaleOuterClass.Language.Builder().mergeFrom(this);
        }

        @Override
        public LocaleOuterClass.Language.Builder newBuilderForType(GeneratedMessageV3.BuilderParent paramBuilderParent) {
            LocaleOuterClass.Language.Builder localBuilder = new LocaleOuterClass.Language.Builder(paramBuilderParent);
            return localBuilder;
        }

        public static LocaleOuterClass.Language getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<Language> parser() {
            return parser;
        }

        @Override
        public Parser<Language> getParserForType() {
            return parser;
        }

        @Override
        public LocaleOuterClass.Language getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Language();
        }

        public enum Values implements ProtocolMessageEnum {
            INVALID(0),
            EN(1),
            ES(2),
            CA(3),
            FR(4),
            DE(5),
            NL(6),
            EL(7),
            SV(8),
            UNRECOGNIZED(-1);

            public static final int INVALID_VALUE = 0;
            public static final int EN_VALUE = 1;
            public static final int ES_VALUE = 2;
            public static final int CA_VALUE = 3;
            public static final int FR_VALUE = 4;
            public static final int DE_VALUE = 5;
            public static final int NL_VALUE = 6;
            public static final int EL_VALUE = 7;
            public static final int SV_VALUE = 8;
            private static final Internal.EnumLiteMap<Values> internalValueMap = new Internal.EnumLiteMap<Values>() {
                @Override
                public LocaleOuterClass.Language.Values findValueByNumber(int paramAnonymousInt) {
                    return LocaleOuterClass.Language.Values.forNumber(paramAnonymousInt);
                }
            };
            private static final Values[] VALUES = values();
            private final int value;

            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return this.value;
            }

            @Deprecated
            public static Values valueOf(int paramInt) {
                return forNumber(paramInt);
            }

            public static Values forNumber(int paramInt) {
                switch (paramInt) {
                    case 0:
                        return INVALID;
                    case 1:
                        return EN;
                    case 2:
                        return ES;
                    case 3:
                        return CA;
                    case 4:
                        return FR;
                    case 5:
                        return DE;
                    case 6:
                        return NL;
                    case 7:
                        return EL;
                    case 8:
                        return SV;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Values> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) LocaleOuterClass.Language.getDescriptor().getEnumTypes().get(0);
            }

            public static Values valueOf(Descriptors.EnumValueDescriptor paramEnumValueDescriptor) {
                if (paramEnumValueDescriptor.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                if (paramEnumValueDescriptor.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[paramEnumValueDescriptor.getIndex()];
            }

            private Values(int paramInt) {
                this.value = paramInt;
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<LocaleOuterClass.Language.Builder> implements LocaleOuterClass.LanguageOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return LocaleOuterClass.getLanguageDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return LocaleOuterClass.getLanguageFieldAccessorTable().ensureFieldAccessorsInitialized(LocaleOuterClass.Language.class, LocaleOuterClass.Language.Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent paramBuilderParent) {
                super(paramBuilderParent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                boolean bool = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public LocaleOuterClass.Language.Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return LocaleOuterClass.getLanguageDescriptor();
            }

            @Override
            public LocaleOuterClass.Language getDefaultInstanceForType() {
                return LocaleOuterClass.Language.getDefaultInstance();
            }

            @Override
            public LocaleOuterClass.Language build() {
                Language localLanguage = buildPartial();
                if (!localLanguage.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(localLanguage);
                }
                return localLanguage;
            }

            @Override
            public LocaleOuterClass.Language buildPartial() {
                Language localLanguage = new Language(this);
                onBuilt();
                return localLanguage;
            }

            @Override
            public LocaleOuterClass.Language.Builder clone() {
                return (LocaleOuterClass.Language.Builder) super.clone();
            }

            @Override
            public LocaleOuterClass.Language.Builder setField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject) {
                return (LocaleOuterClass.Language.Builder) super.setField(paramFieldDescriptor, paramObject);
            }

            @Override
            public LocaleOuterClass.Language.Builder clearField(Descriptors.FieldDescriptor paramFieldDescriptor) {
                return (LocaleOuterClass.Language.Builder) super.clearField(paramFieldDescriptor);
            }

            @Override
            public LocaleOuterClass.Language.Builder clearOneof(Descriptors.OneofDescriptor paramOneofDescriptor) {
                return (LocaleOuterClass.Language.Builder) super.clearOneof(paramOneofDescriptor);
            }

            @Override
            public LocaleOuterClass.Language.Builder setRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, int paramInt, Object paramObject) {
                return (LocaleOuterClass.Language.Builder) super.setRepeatedField(paramFieldDescriptor, paramInt, paramObject);
            }

            @Override
            public LocaleOuterClass.Language.Builder addRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject) {
                return (LocaleOuterClass.Language.Builder) super.addRepeatedField(paramFieldDescriptor, paramObject);
            }

            @Override
            public LocaleOuterClass.Language.Builder mergeFrom(Message paramMessage) {
                if (paramMessage instanceof LocaleOuterClass.Language) {
                    return mergeFrom((LocaleOuterClass.Language) paramMessage);
                }
                super.mergeFrom(paramMessage);
                return this;
            }

            public LocaleOuterClass.Language.Builder mergeFrom(LocaleOuterClass.Language paramLanguage) {
                if (paramLanguage == LocaleOuterClass.Language.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(paramLanguage.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public LocaleOuterClass.Language.Builder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
                LocaleOuterClass.Language localObject1 = null;
                try {
                    localObject1 = (LocaleOuterClass.Language) LocaleOuterClass.Language.parser.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
                } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
                    localObject1 = (LocaleOuterClass.Language) localInvalidProtocolBufferException.getUnfinishedMessage();
                    throw localInvalidProtocolBufferException.unwrapIOException();
                } finally {
                    if (localObject1 != null) {
                        mergeFrom(localObject1);
                    }
                }

                return this;
            }

            @Override
            public final LocaleOuterClass.Language.Builder setUnknownFields(UnknownFieldSet paramUnknownFieldSet) {
                return (LocaleOuterClass.Language.Builder) super.setUnknownFields(paramUnknownFieldSet);
            }

            @Override
            public final LocaleOuterClass.Language.Builder mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet) {
                return (LocaleOuterClass.Language.Builder) super.mergeUnknownFields(paramUnknownFieldSet);
            }
        }
    }

    public interface LanguageOrBuilder extends MessageOrBuilder {
    }
}
