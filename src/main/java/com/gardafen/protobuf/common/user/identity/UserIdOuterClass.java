package com.gardafen.protobuf.common.user.identity;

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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class UserIdOuterClass {
  public static Descriptors.FileDescriptor fileDescriptor;
  public static final Descriptors.Descriptor userIdDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable userIdFieldAccessorTable;
  public static final Descriptors.Descriptor userIdTypeDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable userIdTypeFieldAccessorTable;

  public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {}

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  public static Descriptors.Descriptor getUserIdDescriptor() {
    return userIdDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getUserIdFieldAccessorTable() {
    return userIdFieldAccessorTable;
  }

  public static Descriptors.Descriptor getUserIdTypeDescriptor() {
    return userIdTypeDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getUserIdTypeFieldAccessorTable() {
    return userIdTypeFieldAccessorTable;
  }

  public static final class UserId extends GeneratedMessageV3 implements UserIdOrBuilder {
    public static final int ID_FIELD_NUMBER = 2;
    public static final int USER_ID_TYPE_FIELD_NUMBER = 1;
    public static final UserId DEFAULT_INSTANCE = new UserId();
    public static final Parser<UserId> PARSER = new AbstractParser<UserId>() {
      @Override
      public UserId parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
          throws InvalidProtocolBufferException {
        return new UserId(codedInputStream, extensionRegistryLite);
      }
    };
    private static final long serialVersionUID = 0;
    public volatile Object id;
    public byte memoizedIsInitialized;
    public int userIdType;

    public static UserId getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return UserIdOuterClass.getUserIdDescriptor();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static UserId parseDelimitedFrom(InputStream inputStream) throws IOException {
      return (UserId) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static UserId parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteBuffer);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof UserId)) {
        return super.equals(obj);
      }
      UserId userId = (UserId) obj;
      return this.userIdType == userId.userIdType && getId().equals(userId.getId()) && this.unknownFields.equals(userId.unknownFields);
    }

    @Override // com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserIdOrBuilder
    public String getId() {
      Object obj = this.id;
      if (obj instanceof String) {
        return (String) obj;
      }
      String stringUtf8 = ((ByteString) obj).toStringUtf8();
      this.id = stringUtf8;
      return stringUtf8;
    }

    @Override // com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserIdOrBuilder
    public ByteString getIdBytes() {
      Object obj = this.id;
      if (obj instanceof String) {
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.id = copyFromUtf8;
        return copyFromUtf8;
      }
      return (ByteString) obj;
    }

    @Override
    public int getSerializedSize() {
      int i = this.memoizedSize;
      if (i != -1) {
        return i;
      }
      int computeEnumSize = this.userIdType != UserIdType.Values.INVALID.getNumber() ? CodedOutputStream.computeEnumSize(1, this.userIdType) + 0 : 0;
      if (!getIdBytes().isEmpty()) {
        computeEnumSize += GeneratedMessageV3.computeStringSize(2, this.id);
      }
      int serializedSize = computeEnumSize + this.unknownFields.getSerializedSize();
      this.memoizedSize = serializedSize;
      return serializedSize;
    }

    public static Builder newBuilder(UserId userId) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(userId);
    }

    public static UserId parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static UserId parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return (UserId) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static UserId parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteString);
    }

    public static UserId parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static UserId parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bytes);
    }

    public static UserId parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static UserId parseFrom(InputStream inputStream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static UserId parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static UserId parseFrom(CodedInputStream codedInputStream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static UserId parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static Parser<UserId> parser() {
      return PARSER;
    }

    @Override
    public Parser<UserId> getParserForType() {
      return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public UserId getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
      return new Builder(builderParent);
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
      return new UserId();
    }

    @Override // com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserIdOrBuilder
    public UserIdType.Values getUserIdType() {
      UserIdType.Values valueOf = UserIdType.Values.valueOf(this.userIdType);
      return valueOf == null ? UserIdType.Values.UNRECOGNIZED : valueOf;
    }

    @Override // com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserIdOrBuilder
    public int getUserIdTypeValue() {
      return this.userIdType;
    }

    @Override
    public int hashCode() {
      int i = this.memoizedHashCode;
      if (i != 0) {
        return i;
      }
      int hashCode = ((((UserIdOuterClass.getUserIdDescriptor().hashCode() + 779) * 37) + 1) * 53) + this.userIdType;
      int hashCode2 = (getId().hashCode() + (((hashCode * 37) + 2) * 53)) * 29;
      UnknownFieldSet unknownFieldSet = this.unknownFields;
      int hashCode3 = unknownFieldSet.hashCode() + hashCode2;
      this.memoizedHashCode = hashCode3;
      return hashCode3;
    }

    @Override // com.google.protobuf.GeneratedMessageV3
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable ensureFieldAccessorsInitialized = UserIdOuterClass.getUserIdFieldAccessorTable().ensureFieldAccessorsInitialized(UserId.class, Builder.class);
      return ensureFieldAccessorsInitialized;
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

    @Override // com.google.protobuf.GeneratedMessageV3
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
      if (this.userIdType != UserIdType.Values.INVALID.getNumber()) {
        codedOutputStream.writeEnum(1, this.userIdType);
      }
      if (!getIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(codedOutputStream, 2, this.id);
      }
      this.unknownFields.writeTo(codedOutputStream);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UserIdOrBuilder {
      public Object id;
      public int userIdType;

      public Builder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        this.userIdType = 0;
        this.id = "";
        maybeForceBuilderInitialization();
      }

      public Builder() {
        this.userIdType = 0;
        this.id = "";
        maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return UserIdOuterClass.getUserIdDescriptor();
      }

      public final void maybeForceBuilderInitialization() {
        boolean unused = UserId.alwaysUseFieldBuilders;
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (Builder) super.addRepeatedField(fieldDescriptor, obj);
      }

      @Override
      public UserId build() {
        UserId buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
          return buildPartial;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
      }

      @Override
      public UserId buildPartial() {
        UserId userId = new UserId(this);
        userId.userIdType = this.userIdType;
        userId.id = this.id;
        onBuilt();
        return userId;
      }

      @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder
      public Builder clear() {
        super.clear();
        this.userIdType = 0;
        this.id = "";
        return this;
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (Builder) super.clearField(fieldDescriptor);
      }

      public Builder clearId() {
        this.id = UserId.getDefaultInstance().getId();
        onChanged();
        return this;
      }

      @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder
      public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (Builder) super.clearOneof(oneofDescriptor);
      }

      public Builder clearUserIdType() {
        this.userIdType = 0;
        onChanged();
        return this;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return UserIdOuterClass.getUserIdDescriptor();
      }

      @Override
      public UserId getDefaultInstanceForType() {
        return UserId.getDefaultInstance();
      }

      @Override // com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserIdOrBuilder
      public String getId() {
        Object obj = this.id;
        if (obj instanceof String) {
          return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.id = stringUtf8;
        return stringUtf8;
      }

      @Override // com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserIdOrBuilder
      public ByteString getIdBytes() {
        Object obj = this.id;
        if (!(obj instanceof String)) {
          return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.id = copyFromUtf8;
        return copyFromUtf8;
      }

      @Override // com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserIdOrBuilder
      public UserIdType.Values getUserIdType() {
        UserIdType.Values valueOf = UserIdType.Values.valueOf(this.userIdType);
        return valueOf == null ? UserIdType.Values.UNRECOGNIZED : valueOf;
      }

      @Override // com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserIdOrBuilder
      public int getUserIdTypeValue() {
        return this.userIdType;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable ensureFieldAccessorsInitialized = UserIdOuterClass.getUserIdFieldAccessorTable().ensureFieldAccessorsInitialized(UserId.class, Builder.class);
        return ensureFieldAccessorsInitialized;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        UserId userId = null;
        try {
          try {
            UserId userId2 = (UserId) UserId.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            if (userId2 != null) {
              mergeFrom(userId2);
            }
            return this;
          } catch (InvalidProtocolBufferException e) {
            userId = (UserId) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          }
        } catch (Throwable th) {
          if (userId != null) {
            mergeFrom(userId);
          }
          throw th;
        }
      }

      @Override
      public Builder mergeFrom(Message message) {
        if (message instanceof UserId) {
          return mergeFrom((UserId) message);
        }
        super.mergeFrom(message);
        return this;
      }

      @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (Builder) super.mergeUnknownFields(unknownFieldSet);
      }

      public Builder mergeFrom(UserId userId) {
        if (userId == UserId.getDefaultInstance()) {
          return this;
        }
        if (userId.userIdType != 0) {
          setUserIdTypeValue(userId.getUserIdTypeValue());
        }
        if (!userId.getId().isEmpty()) {
          this.id = userId.id;
          onChanged();
        }
        mergeUnknownFields(userId.unknownFields);
        onChanged();
        return this;
      }

      public Builder setId(String str) {
        Objects.requireNonNull(str);
        this.id = str;
        onChanged();
        return this;
      }

      public Builder setIdBytes(ByteString byteString) {
        Objects.requireNonNull(byteString);
        UserId.checkByteStringIsUtf8(byteString);
        this.id = byteString;
        onChanged();
        return this;
      }

      public Builder setUserIdType(UserIdType.Values values) {
        Objects.requireNonNull(values);
        this.userIdType = values.getNumber();
        onChanged();
        return this;
      }

      public Builder setUserIdTypeValue(int i) {
        this.userIdType = i;
        onChanged();
        return this;
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (Builder) super.setField(fieldDescriptor, obj);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (Builder) super.setUnknownFields(unknownFieldSet);
      }
    }

    public UserId(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistryLite);
      UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
      boolean z = false;
      while (!z) {
        try {
          try {
            int readTag = codedInputStream.readTag();
            if (readTag != 0) {
              if (readTag == 8) {
                this.userIdType = codedInputStream.readEnum();
                continue;
              }
              if (readTag == 18) {
                this.id = codedInputStream.readStringRequireUtf8();
                continue;
              }
              if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                continue;
              }
            }
            z = true;
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
          }
        } catch (Throwable th) {
          this.unknownFields = newBuilder.build();
          makeExtensionsImmutable();
          throw th;
        }
      }
      this.unknownFields = newBuilder.build();
      makeExtensionsImmutable();
    }

    public UserId() {
      this.memoizedIsInitialized = -1;
      this.userIdType = 0;
      this.id = "";
    }

    public UserId(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }
  }

  public interface UserIdOrBuilder extends MessageOrBuilder {
    String getId();

    ByteString getIdBytes();

    UserIdType.Values getUserIdType();

    int getUserIdTypeValue();
  }

  public static final class UserIdType extends GeneratedMessageV3 implements UserIdTypeOrBuilder {
    public static final UserIdType DEFAULT_INSTANCE = new UserIdType();
    public static final Parser<UserIdType> PARSER = new AbstractParser<UserIdType>() {
      @Override
      public UserIdType parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
          throws InvalidProtocolBufferException {
        return new UserIdType(codedInputStream, extensionRegistryLite);
      }
    };
    private static final long serialVersionUID = 0;
    public byte memoizedIsInitialized;

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UserIdTypeOrBuilder {
      public Builder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        maybeForceBuilderInitialization();
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return UserIdOuterClass.getUserIdTypeDescriptor();
      }

      public final void maybeForceBuilderInitialization() {
        boolean unused = UserIdType.alwaysUseFieldBuilders;
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (Builder) super.addRepeatedField(fieldDescriptor, obj);
      }

      @Override
      public UserIdType build() {
        UserIdType buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
          return buildPartial;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
      }

      @Override
      public UserIdType buildPartial() {
        UserIdType userIdType = new UserIdType(this);
        onBuilt();
        return userIdType;
      }

      @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder
      public Builder clear() {
        super.clear();
        return this;
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (Builder) super.clearField(fieldDescriptor);
      }

      @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder
      public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (Builder) super.clearOneof(oneofDescriptor);
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return UserIdOuterClass.getUserIdTypeDescriptor();
      }

      @Override
      public UserIdType getDefaultInstanceForType() {
        return UserIdType.getDefaultInstance();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable ensureFieldAccessorsInitialized = UserIdOuterClass.getUserIdTypeFieldAccessorTable().ensureFieldAccessorsInitialized(UserIdType.class, Builder.class);
        return ensureFieldAccessorsInitialized;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        UserIdType userIdType = null;
        try {
          try {
            UserIdType userIdType2 = (UserIdType) UserIdType.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            if (userIdType2 != null) {
              mergeFrom(userIdType2);
            }
            return this;
          } catch (InvalidProtocolBufferException e) {
            userIdType = (UserIdType) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          }
        } catch (Throwable th) {
          if (userIdType != null) {
            mergeFrom(userIdType);
          }
          throw th;
        }
      }

      @Override
      public Builder mergeFrom(Message message) {
        if (message instanceof UserIdType) {
          return mergeFrom((UserIdType) message);
        }
        super.mergeFrom(message);
        return this;
      }

      @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (Builder) super.mergeUnknownFields(unknownFieldSet);
      }

      public Builder mergeFrom(UserIdType userIdType) {
        if (userIdType == UserIdType.getDefaultInstance()) {
          return this;
        }
        mergeUnknownFields(userIdType.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (Builder) super.setField(fieldDescriptor, obj);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (Builder) super.setUnknownFields(unknownFieldSet);
      }
    }

    public enum Values implements ProtocolMessageEnum {
      INVALID(0),
      VELVEVIA_UUID(1),
      NIX_EXTERNAL_UUID(2),
      GARDAFEN_ID(3),
      UNRECOGNIZED(-1);
      
      public static final int INVALID_VALUE = 0;
      public static final int VELVEVIA_UUID_VALUE = 1;
      public static final int NIX_EXTERNAL_UUID_VALUE = 2;
      public static final int GARDAFEN_ID_VALUE = 3;
      private static final Internal.EnumLiteMap<Values> internalValueMap = new Internal.EnumLiteMap<Values>() {
        @Override
        public Values findValueByNumber(int i) {
          return Values.forNumber(i);
        }
      };
      private static final Values[] VALUES = values();
      private final int value;

      Values(int i) {
        this.value = i;
      }

      public static Values forNumber(int i) {
        if (i == 0) {
          return INVALID;
        }
        if (i == 1) {
          return VELVEVIA_UUID;
        }
        if (i == 2) {
          return NIX_EXTERNAL_UUID;
        }
        if (i != 3) {
          return null;
        }
        return GARDAFEN_ID;
      }

      public static final Descriptors.EnumDescriptor getDescriptor() {
        return (Descriptors.EnumDescriptor) UserIdType.getDescriptor().getEnumTypes().get(0);
      }

      public static Internal.EnumLiteMap<Values> internalGetValueMap() {
        return internalValueMap;
      }

      @Deprecated
      public static Values valueOf(int i) {
        return forNumber(i);
      }

      @Override // com.google.protobuf.Internal.EnumLite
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

      @Override
      public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }

      @Override
      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
      }
    }

    public UserIdType(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistryLite);
      UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
      boolean z = false;
      while (!z) {
        try {
          try {
            int readTag = codedInputStream.readTag();
            if (!(readTag != 0 && parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag))) {
              z = true;
            }
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
          }
        } catch (Throwable th) {
          this.unknownFields = newBuilder.build();
          makeExtensionsImmutable();
          throw th;
        }
      }
      this.unknownFields = newBuilder.build();
      makeExtensionsImmutable();
    }

    public static UserIdType getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return UserIdOuterClass.getUserIdTypeDescriptor();
    }

    public static Builder newBuilder(UserIdType userIdType) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(userIdType);
    }

    public static UserIdType parseDelimitedFrom(InputStream inputStream) throws IOException {
      return (UserIdType) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static UserIdType parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteBuffer);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      return !(obj instanceof UserIdType) ? super.equals(obj) : this.unknownFields.equals(((UserIdType) obj).unknownFields);
    }

    @Override
    public int getSerializedSize() {
      int i = this.memoizedSize;
      if (i != -1) {
        return i;
      }
      int serializedSize = this.unknownFields.getSerializedSize();
      this.memoizedSize = serializedSize;
      return serializedSize;
    }

    @Override
    public int hashCode() {
      int i = this.memoizedHashCode;
      if (i != 0) {
        return i;
      }
      int hashCode = (getDescriptor().hashCode() + 779) * 29;
      UnknownFieldSet unknownFieldSet = this.unknownFields;
      int hashCode2 = unknownFieldSet.hashCode() + hashCode;
      this.memoizedHashCode = hashCode2;
      return hashCode2;
    }

    @Override // com.google.protobuf.GeneratedMessageV3
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable ensureFieldAccessorsInitialized = UserIdOuterClass.getUserIdTypeFieldAccessorTable().ensureFieldAccessorsInitialized(UserIdType.class, Builder.class);
      return ensureFieldAccessorsInitialized;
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

    @Override // com.google.protobuf.GeneratedMessageV3
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
      this.unknownFields.writeTo(codedOutputStream);
    }

    public UserIdType() {
      this.memoizedIsInitialized = -1;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static UserIdType parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return (UserIdType) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static UserIdType parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static UserIdType parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteString);
    }

    public static UserIdType parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static UserIdType parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bytes);
    }

    public static UserIdType parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static UserIdType parseFrom(InputStream inputStream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static UserIdType parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static UserIdType parseFrom(CodedInputStream codedInputStream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static UserIdType parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static Parser<UserIdType> parser() {
      return PARSER;
    }

    @Override
    public Parser<UserIdType> getParserForType() {
      return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public UserIdType getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
      return new Builder(builderParent);
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
      return new UserIdType();
    }

    public UserIdType(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }
  }

  public interface UserIdTypeOrBuilder extends MessageOrBuilder {
  }

  static {
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n3gardafen/protobuf/common/user/identity/userId.proto\u0012*com.gardafen.protobuf.common.user.identity\"i\n\u0006UserId\u0012S\n\fuser_id_type\u0018\u0001 \u0001(\u000e2=.com.gardafen.protobuf.common.user.identity.UserIdType.Values\u0012\n\n\u0002id\u0018\u0002 \u0001(\t\"\\\n\nUserIdType\"N\n\u0006Values\u0012\u000b\n\u0007INVALID\u0010\u0000\u0012\u0010\n\fLIVONGO_UUID\u0010\u0001\u0012\u0015\n\u0011NIX_EXTERNAL_UUID\u0010\u0002\u0012\u000e\n\nTELADOC_ID\u0010\u0003b\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    Descriptors.Descriptor descriptor = getDescriptor().getMessageTypes().get(0);
    userIdDescriptor = descriptor;
    userIdFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"UserIdType", "Id"});
    Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(1);
    userIdTypeDescriptor = descriptor2;
    userIdTypeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[0]);
  }
}
