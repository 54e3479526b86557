package com.velvevia.protobuf.common.user.external_org;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WrappersProto;
import com.velvevia.protobuf.common.types.TimestampMerger;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ExternalOrgUserPrimaryIdOuterClass {

  public static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
  public static final com.google.protobuf.Descriptors.Descriptor externalOrgUserPrimaryIdDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable externalOrgUserPrimaryIdFieldAccessorTable;

  public static final com.google.protobuf.Descriptors.Descriptor externalOrgTypeDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable externalOrgTypeFieldAccessorTable;


  static {
    String[] descriptorDataArray = {
        "\nHlivongo/protobuf/common/user/external_org/externalOrgUserPrimaryId.proto\u0012-com.livongo.protobuf.common.user.external_org\u001a\u001fgoogle/protobuf/timestamp.proto\u001a\u001egoogle/protobuf/wrappers.proto\"\u00dc\u0002\n\u0018ExternalOrgUserPrimaryId\u0012\u0014\n\flivongo_uuid\u0018\u0001 \u0001(\t\u0012`\n\u0011external_org_type\u0018\u0002 \u0001(\u000e2E.com.livongo.protobuf.common.user.external_org.ExternalOrgType.Values\u0012\u0019\n\u0011external_org_name\u0018\u0003 \u0001(\t\u0012\u001c\n\u0014external_org_user_id\u0018\u0004 \u0001(\t\u0012,\n\u0006source\u0018\u0005 \u0001(\u000b2\u001c.google.protobuf.StringValue\u0012/\n\u000bcreated_utc\u0018\u0006 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u00120\n\fmodified_utc\u0018\u0007 \u0001(\u000b2\u001a.google.protobuf.Timestamp\"A\n\u000fExternalOrgType\".\n\u0006Values\u0012\u000b\n\u0007INVALID\u0010\0\u0012\u000b\n\u0007PARTNER\u0010\u0001\u0012\n\n\u0006CLIENT\u0010\u0002b\u0006proto3"
    };
    
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorDataArray,
        new com.google.protobuf.Descriptors.FileDescriptor[]  {
      TimestampProto.getDescriptor(),
      WrappersProto.getDescriptor() 
    });
    
    externalOrgUserPrimaryIdDescriptor = getDescriptor().getMessageTypes().get(0);
    externalOrgUserPrimaryIdFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        externalOrgUserPrimaryIdDescriptor,
        new String[] { "VelveviaUuid", "ExternalOrgType", "ExternalOrgName", "ExternalOrgUserId", "Source", "CreatedUtc", "ModifiedUtc", });

    externalOrgTypeDescriptor = getDescriptor().getMessageTypes().get(1);
    externalOrgTypeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      externalOrgTypeDescriptor,
        new String[] { });

    TimestampProto.getDescriptor();
    WrappersProto.getDescriptor();
  }

  public static com.google.protobuf.Descriptors.Descriptor getExternalOrgUserPrimaryIdDescriptor() {
      return externalOrgUserPrimaryIdDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getExternalOrgUserPrimaryIdFieldAccessorTable() {
      return externalOrgUserPrimaryIdFieldAccessorTable;
  }

  public static com.google.protobuf.Descriptors.Descriptor getExternalOrgTypeDescriptor() {
      return externalOrgTypeDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getExternalOrgTypeFieldAccessorTable() {
      return externalOrgTypeFieldAccessorTable;
  }
  
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
  public static void registerAllExtensions(  com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(  com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
    

public interface ExternalOrgUserPrimaryIdOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    
    String getVelveviaUuid();

    ByteString
    getVelveviaUuidBytes();

    int getExternalOrgTypeValue();
    ExternalOrgType.Values getExternalOrgType();
    String getExternalOrgName();

    ByteString
    getExternalOrgNameBytes();

    String getExternalOrgUserId();

    ByteString
    getExternalOrgUserIdBytes();

    boolean hasSource();
    StringValue getSource();
    StringValueOrBuilder getSourceOrBuilder();

    boolean hasCreatedUtc();
    Timestamp getCreatedUtc();
    TimestampOrBuilder getCreatedUtcOrBuilder();

    boolean hasModifiedUtc();
    Timestamp getModifiedUtc();
    TimestampOrBuilder getModifiedUtcOrBuilder();
}

    public   static final class ExternalOrgUserPrimaryId extends
        GeneratedMessageV3 implements
        ExternalOrgUserPrimaryIdOrBuilder {
      private static final long serialVersionUID = 0L;
      // Use ExternalOrgUserPrimaryId.newBuilder() to construct.
      public ExternalOrgUserPrimaryId(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      public ExternalOrgUserPrimaryId() {
        velveviaUuid_ = "";
        externalOrgType_ = 0;
        externalOrgName_ = "";
        externalOrgUserId_ = "";
      }

      @SuppressWarnings({"unused"})
      @Override
      public Object newInstance(
              UnusedPrivateParameter unused) {
        return new ExternalOrgUserPrimaryId();
      }

      @Override
      public final UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      public ExternalOrgUserPrimaryId(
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
                if (!parseUnknownField(
                        input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readStringRequireUtf8();

                velveviaUuid_ = s;
                break;
              }
              case 16: {
                int rawValue = input.readEnum();

                externalOrgType_ = rawValue;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                externalOrgName_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                externalOrgUserId_ = s;
                break;
              }
              case 42: {
                StringValue.Builder subBuilder = null;
                if (source_ != null) {
                  subBuilder = source_.toBuilder();
                }
                source_ = input.readMessage(StringValue.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(source_);
                  source_ = subBuilder.buildPartial();
                }

                break;
              }
              case 50: {
                Timestamp.Builder subBuilder = null;
                if (createdUtc_ != null) {
                  subBuilder = createdUtc_.toBuilder();
                }
                createdUtc_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(createdUtc_);
                  createdUtc_ = subBuilder.buildPartial();
                }

                break;
              }
              case 58: {
                Timestamp.Builder subBuilder = null;
                if (modifiedUtc_ != null) {
                  subBuilder = modifiedUtc_.toBuilder();
                }
                modifiedUtc_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(modifiedUtc_);
                  modifiedUtc_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
          throw new InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
  return
      ExternalOrgUserPrimaryIdOuterClass.getExternalOrgUserPrimaryIdDescriptor();
  }

  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
  return ExternalOrgUserPrimaryIdOuterClass.getExternalOrgUserPrimaryIdFieldAccessorTable()
  .ensureFieldAccessorsInitialized(
  ExternalOrgUserPrimaryId.class,
  ExternalOrgUserPrimaryId.Builder.class
  );
  }

  public static final int VELVEVIA_UUID_FIELD_NUMBER = 1;
  public volatile Object velveviaUuid_;
  public String getVelveviaUuid() {
  Object ref = velveviaUuid_;
  if (ref instanceof String) {
    return (String) ref;
  } else {
    ByteString bs =
            (ByteString) ref;
    String s = bs.toStringUtf8();
    velveviaUuid_ = s;
    return s;
  }
}
  
  public ByteString
  getVelveviaUuidBytes() {
  Object ref = velveviaUuid_;
  if (ref instanceof String) {
    ByteString b =
            ByteString.copyFromUtf8(
                    (String) ref);
    velveviaUuid_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}

public static final int EXTERNAL_ORG_TYPE_FIELD_NUMBER = 2;
  public int externalOrgType_;
  public int getExternalOrgTypeValue() {
  return externalOrgType_;
}
  public ExternalOrgType.Values getExternalOrgType() {
  @SuppressWarnings("deprecation")
  ExternalOrgType.Values result = ExternalOrgType.Values.valueOf(externalOrgType_);
  return result == null ? ExternalOrgType.Values.UNRECOGNIZED : result;
}

public static final int EXTERNAL_ORG_NAME_FIELD_NUMBER = 3;
  public volatile Object externalOrgName_;/**
   * <code>string external_org_name = 3;</code>
   */
  public String getExternalOrgName() {
  Object ref = externalOrgName_;
  if (ref instanceof String) {
    return (String) ref;
  } else {
    ByteString bs =
            (ByteString) ref;
    String s = bs.toStringUtf8();
    externalOrgName_ = s;
    return s;
  }
}
  
  /**
   * <code>string external_org_name = 3;</code>
   */
  public ByteString
  getExternalOrgNameBytes() {
  Object ref = externalOrgName_;
  if (ref instanceof String) {
    ByteString b =
            ByteString.copyFromUtf8(
                    (String) ref);
    externalOrgName_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}

public static final int EXTERNAL_ORG_USER_ID_FIELD_NUMBER = 4;
  public volatile Object externalOrgUserId_;/**
   * <code>string external_org_user_id = 4;</code>
   */
  public String getExternalOrgUserId() {
  Object ref = externalOrgUserId_;
  if (ref instanceof String) {
    return (String) ref;
  } else {
    ByteString bs =
            (ByteString) ref;
    String s = bs.toStringUtf8();
    externalOrgUserId_ = s;
    return s;
  }
}
  
  /**
   * <code>string external_org_user_id = 4;</code>
   */
  public ByteString
  getExternalOrgUserIdBytes() {
  Object ref = externalOrgUserId_;
  if (ref instanceof String) {
    ByteString b =
            ByteString.copyFromUtf8(
                    (String) ref);
    externalOrgUserId_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}

public static final int SOURCE_FIELD_NUMBER = 5;
  public StringValue source_;/**
   * <code>.google.protobuf.StringValue source = 5;</code>
   */
  public boolean hasSource() {
  return source_ != null;
}/**
   * <code>.google.protobuf.StringValue source = 5;</code>
   */
  public StringValue getSource() {
  return source_ == null ? StringValue.getDefaultInstance() : source_;
}/**
   * <code>.google.protobuf.StringValue source = 5;</code>
   */
  public StringValueOrBuilder getSourceOrBuilder() {
  return getSource();
}

public static final int CREATED_UTC_FIELD_NUMBER = 6;
  public Timestamp createdUtc_;/**
   * <code>.google.protobuf.Timestamp created_utc = 6;</code>
   */
  public boolean hasCreatedUtc() {
  return createdUtc_ != null;
}/**
   * <code>.google.protobuf.Timestamp created_utc = 6;</code>
   */
  public Timestamp getCreatedUtc() {
  return createdUtc_ == null ? Timestamp.getDefaultInstance() : createdUtc_;
}/**
   * <code>.google.protobuf.Timestamp created_utc = 6;</code>
   */
  public TimestampOrBuilder getCreatedUtcOrBuilder() {
  return getCreatedUtc();
}

public static final int MODIFIED_UTC_FIELD_NUMBER = 7;
  public Timestamp modifiedUtc_;/**
   * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
   */
  public boolean hasModifiedUtc() {
  return modifiedUtc_ != null;
}/**
   * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
   */
  public Timestamp getModifiedUtc() {
  return modifiedUtc_ == null ? Timestamp.getDefaultInstance() : modifiedUtc_;
}/**
   * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
   */
  public TimestampOrBuilder getModifiedUtcOrBuilder() {
  return getModifiedUtc();
}

  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!getVelveviaUuidBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, velveviaUuid_);
    }
    if (externalOrgType_ != ExternalOrgType.Values.INVALID.getNumber()) {
      output.writeEnum(2, externalOrgType_);
    }
    if (!getExternalOrgNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, externalOrgName_);
    }
    if (!getExternalOrgUserIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, externalOrgUserId_);
    }
    if (source_ != null) {
      output.writeMessage(5, getSource());
    }
    if (createdUtc_ != null) {
      output.writeMessage(6, getCreatedUtc());
    }
    if (modifiedUtc_ != null) {
      output.writeMessage(7, getModifiedUtc());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getVelveviaUuidBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, velveviaUuid_);
    }
    if (externalOrgType_ != ExternalOrgType.Values.INVALID.getNumber()) {
      size += CodedOutputStream
              .computeEnumSize(2, externalOrgType_);
    }
    if (!getExternalOrgNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, externalOrgName_);
    }
    if (!getExternalOrgUserIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, externalOrgUserId_);
    }
    if (source_ != null) {
      size += CodedOutputStream
              .computeMessageSize(5, getSource());
    }
    if (createdUtc_ != null) {
      size += CodedOutputStream
              .computeMessageSize(6, getCreatedUtc());
    }
    if (modifiedUtc_ != null) {
      size += CodedOutputStream
              .computeMessageSize(7, getModifiedUtc());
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
  if (!(obj instanceof ExternalOrgUserPrimaryId)) {
    return super.equals(obj);
  }
  ExternalOrgUserPrimaryId other = (ExternalOrgUserPrimaryId) obj;

  if (!getVelveviaUuid()
      .equals(other.getVelveviaUuid())) return false;
    if (externalOrgType_ != other.externalOrgType_) return false;
  if (!getExternalOrgName()
      .equals(other.getExternalOrgName())) return false;
  if (!getExternalOrgUserId()
      .equals(other.getExternalOrgUserId())) return false;
    if (hasSource() != other.hasSource()) return false;
    if (hasSource()) {
      if (!getSource()
          .equals(other.getSource())) return false;
    }
    if (hasCreatedUtc() != other.hasCreatedUtc()) return false;
    if (hasCreatedUtc()) {
      if (!getCreatedUtc()
          .equals(other.getCreatedUtc())) return false;
    }
    if (hasModifiedUtc() != other.hasModifiedUtc()) return false;
    if (hasModifiedUtc()) {
      if (!getModifiedUtc()
          .equals(other.getModifiedUtc())) return false;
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
    hash = (37 * hash) + VELVEVIA_UUID_FIELD_NUMBER;
    hash = (53 * hash) + getVelveviaUuid().hashCode();
    hash = (37 * hash) + EXTERNAL_ORG_TYPE_FIELD_NUMBER;
    hash = 53 * ((37 * ((53 * hash) + externalOrgType_)) + EXTERNAL_ORG_NAME_FIELD_NUMBER);
    hash = hash + getExternalOrgName().hashCode();
    hash = (37 * hash) + EXTERNAL_ORG_USER_ID_FIELD_NUMBER;
    hash = (53 * hash) + getExternalOrgUserId().hashCode();
  if (hasSource()) {
    hash = (53 * ((37 * hash) + SOURCE_FIELD_NUMBER)) + getSource().hashCode();
  }
  if (hasCreatedUtc()) {
    hash = (53 * ((37 * hash) + CREATED_UTC_FIELD_NUMBER)) + getCreatedUtc().hashCode();
  }
  if (hasModifiedUtc()) {
    hash = (53 * ((37 * hash) + MODIFIED_UTC_FIELD_NUMBER)) + getModifiedUtc().hashCode();
  }
    hash = (29 * hash) + unknownFields.hashCode();
  memoizedHashCode = hash;
  return hash;
}

  public static ExternalOrgUserPrimaryId parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExternalOrgUserPrimaryId parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ExternalOrgUserPrimaryId parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExternalOrgUserPrimaryId parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ExternalOrgUserPrimaryId parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExternalOrgUserPrimaryId parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ExternalOrgUserPrimaryId parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ExternalOrgUserPrimaryId parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static ExternalOrgUserPrimaryId parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ExternalOrgUserPrimaryId parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ExternalOrgUserPrimaryId parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ExternalOrgUserPrimaryId parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ExternalOrgUserPrimaryId prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          ExternalOrgUserPrimaryIdOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ExternalOrgUserPrimaryIdOuterClass.getExternalOrgUserPrimaryIdDescriptor();
  }

  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
  return ExternalOrgUserPrimaryIdOuterClass.getExternalOrgUserPrimaryIdFieldAccessorTable()
  .ensureFieldAccessorsInitialized(
  ExternalOrgUserPrimaryId.class,
  ExternalOrgUserPrimaryId.Builder.class
  );
  }

  public Builder() {
    maybeForceBuilderInitialization();
  }

  public Builder(
          BuilderParent parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }
  public final void maybeForceBuilderInitialization() {
    if (GeneratedMessageV3
            .alwaysUseFieldBuilders) {
    }
  }
  @Override
  public Builder clear() {
    super.clear();
    velveviaUuid_ = "";

    externalOrgType_ = 0;

    externalOrgName_ = "";

    externalOrgUserId_ = "";

    if (sourceBuilder_ == null) {
      source_ = null;
    } else {
      source_ = null;
      sourceBuilder_ = null;
    }
    if (createdUtcBuilder_ == null) {
      createdUtc_ = null;
    } else {
      createdUtc_ = null;
      createdUtcBuilder_ = null;
    }
    if (modifiedUtcBuilder_ == null) {
      modifiedUtc_ = null;
    } else {
      modifiedUtc_ = null;
      modifiedUtcBuilder_ = null;
    }
    return this;
  }

  @Override
  public com.google.protobuf.Descriptors.Descriptor
  getDescriptorForType() {
  return
          ExternalOrgUserPrimaryIdOuterClass.getExternalOrgUserPrimaryIdDescriptor();
  }

  @Override
  public ExternalOrgUserPrimaryId getDefaultInstanceForType() {
    return ExternalOrgUserPrimaryId.getDefaultInstance();
  }

  @Override
  public ExternalOrgUserPrimaryId build() {
    ExternalOrgUserPrimaryId result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public ExternalOrgUserPrimaryId buildPartial() {
    ExternalOrgUserPrimaryId result = new ExternalOrgUserPrimaryId(this);
    result.velveviaUuid_ = velveviaUuid_;
    result.externalOrgType_ = externalOrgType_;
    result.externalOrgName_ = externalOrgName_;
    result.externalOrgUserId_ = externalOrgUserId_;
    if (sourceBuilder_ == null) {
      result.source_ = source_;
    } else {
      result.source_ = sourceBuilder_.build();
    }
    if (createdUtcBuilder_ == null) {
      result.createdUtc_ = createdUtc_;
    } else {
      result.createdUtc_ = createdUtcBuilder_.build();
    }
    if (modifiedUtcBuilder_ == null) {
      result.modifiedUtc_ = modifiedUtc_;
    } else {
      result.modifiedUtc_ = modifiedUtcBuilder_.build();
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
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
    return super.setField(field, value);
  }
  @Override
  public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
    return super.clearField(field);
  }
  @Override
  public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
    return super.clearOneof(oneof);
  }
  @Override
  public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
    return super.setRepeatedField(field, index, value);
  }
  @Override
  public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
    return super.addRepeatedField(field, value);
  }
  @Override
  public Builder mergeFrom(com.google.protobuf.Message other) {
  if (other instanceof ExternalOrgUserPrimaryId) {
    return mergeFrom((ExternalOrgUserPrimaryId)other);
  } else {
    super.mergeFrom(other);
    return this;
  }
}

public Builder mergeFrom(ExternalOrgUserPrimaryId other) {
  if (other ==
          ExternalOrgUserPrimaryId.getDefaultInstance()) return this;
  if (!other.getVelveviaUuid().isEmpty()) {
    velveviaUuid_ = other.velveviaUuid_;
    onChanged();
  }
  if (other.externalOrgType_ != 0) {
    setExternalOrgTypeValue(other.getExternalOrgTypeValue());
  }
  if (!other.getExternalOrgName().isEmpty()) {
    externalOrgName_ = other.externalOrgName_;
    onChanged();
  }
  if (!other.getExternalOrgUserId().isEmpty()) {
    externalOrgUserId_ = other.externalOrgUserId_;
    onChanged();
  }
  if (other.hasSource()) {
    mergeSource(other.getSource());
  }
  if (other.hasCreatedUtc()) {
    mergeCreatedUtc(other.getCreatedUtc());
  }
  if (other.hasModifiedUtc()) {
    mergeModifiedUtc(other.getModifiedUtc());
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
    ExternalOrgUserPrimaryId parsedMessage = null;
    try {
      parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (ExternalOrgUserPrimaryId) e.getUnfinishedMessage();
      throw e.unwrapIOException();
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  public Object velveviaUuid_= "";
    public String getVelveviaUuid() {
  Object ref = velveviaUuid_;
  if (!(ref instanceof String)) {
    ByteString bs = (ByteString) ref;
  String s = bs.toStringUtf8();
    velveviaUuid_ = s;
    return s;
  } else {
    return (String) ref;
  }
}

  public ByteString
  getVelveviaUuidBytes() {
  Object ref = velveviaUuid_;
  if (ref instanceof String) {
    ByteString b =
            ByteString.copyFromUtf8(
                    (String) ref);
    velveviaUuid_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}

  public Builder setVelveviaUuid(
          String value) {
  if (value == null) {
    throw new NullPointerException();
  }

  velveviaUuid_ = value;
  onChanged();
  return this;
}

  public Builder clearVelveviaUuid() {

  velveviaUuid_ = getDefaultInstance().getVelveviaUuid();
  onChanged();
  return this;
}

  public Builder setVelveviaUuidBytes(
          ByteString value) {
  if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

  velveviaUuid_ = value;
  onChanged();
  return this;
}

  public int externalOrgType_ = 0;
    public int getExternalOrgTypeValue() {
  return externalOrgType_;
}
  public Builder setExternalOrgTypeValue(int value) {
    externalOrgType_ = value;
    onChanged();
    return this;
  }
  public ExternalOrgType.Values getExternalOrgType() {
  @SuppressWarnings("deprecation")
  ExternalOrgType.Values result = ExternalOrgType.Values.valueOf(externalOrgType_);
  return result == null ? ExternalOrgType.Values.UNRECOGNIZED : result;
}
  public Builder setExternalOrgType(ExternalOrgType.Values value) {
    if (value == null) {
      throw new NullPointerException();
    }

    externalOrgType_ = value.getNumber();
    onChanged();
    return this;
  }
public Builder clearExternalOrgType() {

    externalOrgType_ = 0;
    onChanged();
    return this;
  }

  public Object externalOrgName_= "";/**
   * <code>string external_org_name = 3;</code>
   */
  public String getExternalOrgName() {
  Object ref = externalOrgName_;
  if (!(ref instanceof String)) {
    ByteString bs = (ByteString) ref;
  String s = bs.toStringUtf8();
    externalOrgName_ = s;
    return s;
  } else {
    return (String) ref;
  }
}/**
     * <code>string external_org_name = 3;</code>
     */
    public ByteString
    getExternalOrgNameBytes() {
  Object ref = externalOrgName_;
  if (ref instanceof String) {
    ByteString b =
            ByteString.copyFromUtf8(
                    (String) ref);
    externalOrgName_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}/**
     * <code>string external_org_name = 3;</code>
     */
  public Builder setExternalOrgName(
          String value) {
  if (value == null) {
    throw new NullPointerException();
  }

  externalOrgName_ = value;
  onChanged();
  return this;
}

  /**
   * <code>string external_org_name = 3;</code>
   */
  public Builder clearExternalOrgName() {

  externalOrgName_ = getDefaultInstance().getExternalOrgName();
  onChanged();
  return this;
}

  /**
   * <code>string external_org_name = 3;</code>
   */
  public Builder setExternalOrgNameBytes(
          ByteString value) {
  if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

  externalOrgName_ = value;
  onChanged();
  return this;
}

  public Object externalOrgUserId_= "";/**
   * <code>string external_org_user_id = 4;</code>
   */
  public String getExternalOrgUserId() {
  Object ref = externalOrgUserId_;
  if (!(ref instanceof String)) {
    ByteString bs = (ByteString) ref;
  String s = bs.toStringUtf8();
    externalOrgUserId_ = s;
    return s;
  } else {
    return (String) ref;
  }
}

  /**
   * <code>string external_org_user_id = 4;</code>
   */
  public ByteString
  getExternalOrgUserIdBytes() {
  Object ref = externalOrgUserId_;
  if (ref instanceof String) {
    ByteString b =
            ByteString.copyFromUtf8(
                    (String) ref);
    externalOrgUserId_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}/**
     * <code>string external_org_user_id = 4;</code>
     */
  public Builder setExternalOrgUserId(
          String value) {
  if (value == null) {
    throw new NullPointerException();
  }

  externalOrgUserId_ = value;
  onChanged();
  return this;
}

  /**
   * <code>string external_org_user_id = 4;</code>
   */
  public Builder clearExternalOrgUserId() {

  externalOrgUserId_ = getDefaultInstance().getExternalOrgUserId();
  onChanged();
  return this;
}

  /**
   * <code>string external_org_user_id = 4;</code>
   */
  public Builder setExternalOrgUserIdBytes(
          ByteString value) {
  if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

  externalOrgUserId_ = value;
  onChanged();
  return this;
}

  public StringValue source_;
  public SingleFieldBuilderV3<
      StringValue, StringValue.Builder, StringValueOrBuilder> sourceBuilder_;/**
     * <code>.google.protobuf.StringValue source = 5;</code>
     */
    public boolean hasSource() {
  return sourceBuilder_ != null || source_ != null;
}/**
     * <code>.google.protobuf.StringValue source = 5;</code>
     */
  public StringValue getSource() {
    if (sourceBuilder_ == null) {
      return source_ == null ? StringValue.getDefaultInstance() : source_;
    } else {
      return sourceBuilder_.getMessage();
    }
  }
  /**
   * <code>.google.protobuf.StringValue source = 5;</code>
   */
  public Builder setSource(StringValue value) {
    if (sourceBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      source_ = value;
      onChanged();
    } else {
      sourceBuilder_.setMessage(value);
    }

    return this;
  }/**
     * <code>.google.protobuf.StringValue source = 5;</code>
     */
  public Builder setSource(StringValue.Builder builderForValue) {
    if (sourceBuilder_ == null) {
      source_ = builderForValue.build();
      onChanged();
    } else {
      sourceBuilder_.setMessage(builderForValue.build());
    }

    return this;
  }/**
     * <code>.google.protobuf.StringValue source = 5;</code>
     */
  public Builder mergeSource(StringValue value) {
    if (sourceBuilder_ == null) {
      if (source_ != null) {
        source_ =
                StringValue.newBuilder(source_).mergeFrom(value).buildPartial();      } else {
        source_ = value;
      }
      onChanged();
    } else {
      sourceBuilder_.mergeFrom(value);
    }

    return this;
  }/**
     * <code>.google.protobuf.StringValue source = 5;</code>
     */
  public Builder clearSource() {
    if (sourceBuilder_ == null) {
      source_ = null;
      onChanged();
    } else {
      source_ = null;
      sourceBuilder_ = null;
    }

    return this;
  }/**
     * <code>.google.protobuf.StringValue source = 5;</code>
     */
  public StringValue.Builder getSourceBuilder() {
  
    onChanged();
    return getSourceFieldBuilder().getBuilder();
  }/**
     * <code>.google.protobuf.StringValue source = 5;</code>
     */
  public StringValueOrBuilder getSourceOrBuilder() {
    if (sourceBuilder_ != null) {
      return sourceBuilder_.getMessageOrBuilder();
    } else {
      return source_ == null ?
              StringValue.getDefaultInstance() : source_;
    }
  }/**
     * <code>.google.protobuf.StringValue source = 5;</code>
     */
  public final SingleFieldBuilderV3<
      StringValue, StringValue.Builder, StringValueOrBuilder>
  getSourceFieldBuilder() {
    if (sourceBuilder_ == null) {
      sourceBuilder_ = new SingleFieldBuilderV3<
          StringValue, StringValue.Builder, StringValueOrBuilder>(
          getSource(),
          getParentForChildren(),
          isClean());
      source_ = null;
    }
    return sourceBuilder_;
  }

  public Timestamp createdUtc_;
  public SingleFieldBuilderV3<
      Timestamp, Timestamp.Builder, TimestampOrBuilder> createdUtcBuilder_;/**
     * <code>.google.protobuf.Timestamp created_utc = 6;</code>
     */
    public boolean hasCreatedUtc() {
  return createdUtcBuilder_ != null || createdUtc_ != null;
}/**
     * <code>.google.protobuf.Timestamp created_utc = 6;</code>
     */
  public Timestamp getCreatedUtc() {
    if (createdUtcBuilder_ == null) {
      return createdUtc_ == null ? Timestamp.getDefaultInstance() : createdUtc_;
    } else {
      return createdUtcBuilder_.getMessage();
    }
  }
  /**
   * <code>.google.protobuf.Timestamp created_utc = 6;</code>
   */
  public Builder setCreatedUtc(Timestamp value) {
    if (createdUtcBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      createdUtc_ = value;
      onChanged();
    } else {
      createdUtcBuilder_.setMessage(value);
    }

    return this;
  }/**
     * <code>.google.protobuf.Timestamp created_utc = 6;</code>
     */
  public Builder setCreatedUtc(Timestamp.Builder builderForValue) {
    if (createdUtcBuilder_ == null) {
      createdUtc_ = builderForValue.build();
      onChanged();
    } else {
      createdUtcBuilder_.setMessage(builderForValue.build());
    }

    return this;
  }/**
     * <code>.google.protobuf.Timestamp created_utc = 6;</code>
     */
  public Builder mergeCreatedUtc(Timestamp value) {
    if (createdUtcBuilder_ == null) {
      if (createdUtc_ != null) {
        createdUtc_ =
                TimestampMerger.mergeTimestamps(createdUtc_, value);      } else {
        createdUtc_ = value;
      }
      onChanged();
    } else {
      createdUtcBuilder_.mergeFrom(value);
    }

    return this;
  }/**
     * <code>.google.protobuf.Timestamp created_utc = 6;</code>
     */
  public Builder clearCreatedUtc() {
    if (createdUtcBuilder_ == null) {
      createdUtc_ = null;
      onChanged();
    } else {
      createdUtc_ = null;
      createdUtcBuilder_ = null;
    }

    return this;
  }/**
     * <code>.google.protobuf.Timestamp created_utc = 6;</code>
     */
  public Timestamp.Builder getCreatedUtcBuilder() {
  
    onChanged();
    return getCreatedUtcFieldBuilder().getBuilder();
  }/**
     * <code>.google.protobuf.Timestamp created_utc = 6;</code>
     */
  public TimestampOrBuilder getCreatedUtcOrBuilder() {
    if (createdUtcBuilder_ != null) {
      return createdUtcBuilder_.getMessageOrBuilder();
    } else {
      return createdUtc_ == null ?
              Timestamp.getDefaultInstance() : createdUtc_;
    }
  }/**
     * <code>.google.protobuf.Timestamp created_utc = 6;</code>
     */
  public final SingleFieldBuilderV3<
      Timestamp, Timestamp.Builder, TimestampOrBuilder>
  getCreatedUtcFieldBuilder() {
    if (createdUtcBuilder_ == null) {
      createdUtcBuilder_ = new SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder>(
          getCreatedUtc(),
          getParentForChildren(),
          isClean());
      createdUtc_ = null;
    }
    return createdUtcBuilder_;
  }

  public Timestamp modifiedUtc_;
  public SingleFieldBuilderV3<
      Timestamp, Timestamp.Builder, TimestampOrBuilder> modifiedUtcBuilder_;/**
     * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
     */
    public boolean hasModifiedUtc() {
  return modifiedUtcBuilder_ != null || modifiedUtc_ != null;
}/**
     * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
     */
  public Timestamp getModifiedUtc() {
    if (modifiedUtcBuilder_ == null) {
      return modifiedUtc_ == null ? Timestamp.getDefaultInstance() : modifiedUtc_;
    } else {
      return modifiedUtcBuilder_.getMessage();
    }
  }
  /**
   * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
   */
  public Builder setModifiedUtc(Timestamp value) {
    if (modifiedUtcBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      modifiedUtc_ = value;
      onChanged();
    } else {
      modifiedUtcBuilder_.setMessage(value);
    }

    return this;
  }/**
     * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
     */
  public Builder setModifiedUtc(Timestamp.Builder builderForValue) {
    if (modifiedUtcBuilder_ == null) {
      modifiedUtc_ = builderForValue.build();
      onChanged();
    } else {
      modifiedUtcBuilder_.setMessage(builderForValue.build());
    }

    return this;
  }/**
     * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
     */
  public Builder mergeModifiedUtc(Timestamp value) {
    if (modifiedUtcBuilder_ == null) {
      if (modifiedUtc_ != null) {
        modifiedUtc_ =
                TimestampMerger.mergeTimestamps(modifiedUtc_, value);      } else {
        modifiedUtc_ = value;
      }
      onChanged();
    } else {
      modifiedUtcBuilder_.mergeFrom(value);
    }

    return this;
  }/**
     * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
     */
  public Builder clearModifiedUtc() {
    if (modifiedUtcBuilder_ == null) {
      modifiedUtc_ = null;
      onChanged();
    } else {
      modifiedUtc_ = null;
      modifiedUtcBuilder_ = null;
    }

    return this;
  }/**
     * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
     */
  public Timestamp.Builder getModifiedUtcBuilder() {
  
    onChanged();
    return getModifiedUtcFieldBuilder().getBuilder();
  }/**
     * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
     */
  public TimestampOrBuilder getModifiedUtcOrBuilder() {
    if (modifiedUtcBuilder_ != null) {
      return modifiedUtcBuilder_.getMessageOrBuilder();
    } else {
      return modifiedUtc_ == null ?
              Timestamp.getDefaultInstance() : modifiedUtc_;
    }
  }/**
     * <code>.google.protobuf.Timestamp modified_utc = 7;</code>
     */
  public final SingleFieldBuilderV3<
      Timestamp, Timestamp.Builder, TimestampOrBuilder>
  getModifiedUtcFieldBuilder() {
    if (modifiedUtcBuilder_ == null) {
      modifiedUtcBuilder_ = new SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder>(
          getModifiedUtc(),
          getParentForChildren(),
          isClean());
      modifiedUtc_ = null;
    }
    return modifiedUtcBuilder_;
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

  public static final ExternalOrgUserPrimaryId DEFAULT_INSTANCE;
  static {
  DEFAULT_INSTANCE = new ExternalOrgUserPrimaryId();
  }

  public static ExternalOrgUserPrimaryId getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<ExternalOrgUserPrimaryId>
  PARSER = new AbstractParser<ExternalOrgUserPrimaryId>() {
    @Override
    public ExternalOrgUserPrimaryId parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return new ExternalOrgUserPrimaryId(input, extensionRegistry);
    }
  };

  public static Parser<ExternalOrgUserPrimaryId> parser() {
    return PARSER;
  }

  @Override
  public Parser<ExternalOrgUserPrimaryId> getParserForType() {
    return PARSER;
  }

  @Override
  public ExternalOrgUserPrimaryId getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}


  public interface ExternalOrgTypeOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
}

    public   static final class ExternalOrgType extends
        GeneratedMessageV3 implements
        ExternalOrgTypeOrBuilder {
      private static final long serialVersionUID = 0L;
      // Use ExternalOrgType.newBuilder() to construct.
      public ExternalOrgType(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      public ExternalOrgType() {
      }

      @SuppressWarnings({"unused"})
      @Override
      public Object newInstance(
              UnusedPrivateParameter unused) {
        return new ExternalOrgType();
      }

      @Override
      public final UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      public ExternalOrgType(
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
                if (!parseUnknownField(
                        input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
          throw new InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
  return
      ExternalOrgUserPrimaryIdOuterClass.getExternalOrgTypeDescriptor();
  }

  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
  return ExternalOrgUserPrimaryIdOuterClass.getExternalOrgTypeFieldAccessorTable()
  .ensureFieldAccessorsInitialized(
  ExternalOrgType.class,
  ExternalOrgType.Builder.class
  );
  }

  
  public enum Values
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>INVALID = 0;</code>
     */
    INVALID(0),
    /**
     * <code>PARTNER = 1;</code>
     */
    PARTNER(1),
    /**
     * <code>CLIENT = 2;</code>
     */
    CLIENT(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>INVALID = 0;</code>
     */
    public static final int INVALID_VALUE = 0;
    /**
     * <code>PARTNER = 1;</code>
     */
    public static final int PARTNER_VALUE = 1;
    /**
     * <code>CLIENT = 2;</code>
     */
    public static final int CLIENT_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Values valueOf(int value) {
      return forNumber(value);
    }

    public static Values forNumber(int value) {
      switch (value) {
        case 0: return INVALID;
        case 1: return PARTNER;
        case 2: return CLIENT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Values>
    internalGetValueMap() {
  return internalValueMap;
}
private static final com.google.protobuf.Internal.EnumLiteMap<
    Values> internalValueMap =
      new com.google.protobuf.Internal.EnumLiteMap<Values>() {
        public Values findValueByNumber(int number) {
          return Values.forNumber(number);
        }
  };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
  getValueDescriptor() {
  return getDescriptor().getValues().get(ordinal());
}
  public final com.google.protobuf.Descriptors.EnumDescriptor
  getDescriptorForType() {
  return getDescriptor();
}
  public static final com.google.protobuf.Descriptors.EnumDescriptor
  getDescriptor() {
  return ExternalOrgType.getDescriptor().getEnumTypes().get(0);
}

  private static final Values[] VALUES = values();

  public static Values valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
              "EnumValueDescriptor is not for this type.");
    }
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private Values(int value) {
    this.value = value;
  }

}

  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
  if (obj == this) {
    return true;
  }
  if (!(obj instanceof ExternalOrgType)) {
    return super.equals(obj);
  }
  ExternalOrgType other = (ExternalOrgType) obj;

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
    hash = (29 * hash) + unknownFields.hashCode();
  memoizedHashCode = hash;
  return hash;
}

  public static ExternalOrgType parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExternalOrgType parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ExternalOrgType parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExternalOrgType parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ExternalOrgType parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExternalOrgType parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ExternalOrgType parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ExternalOrgType parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static ExternalOrgType parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ExternalOrgType parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ExternalOrgType parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ExternalOrgType parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ExternalOrgType prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          ExternalOrgTypeOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ExternalOrgUserPrimaryIdOuterClass.getExternalOrgTypeDescriptor();
  }

  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
  return ExternalOrgUserPrimaryIdOuterClass.getExternalOrgTypeFieldAccessorTable()
  .ensureFieldAccessorsInitialized(
  ExternalOrgType.class,
  ExternalOrgType.Builder.class
  );
  }

  public Builder() {
    maybeForceBuilderInitialization();
  }

  public Builder(
          BuilderParent parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }
  public final void maybeForceBuilderInitialization() {
    if (GeneratedMessageV3
            .alwaysUseFieldBuilders) {
    }
  }
  @Override
  public Builder clear() {
    super.clear();
    return this;
  }

  @Override
  public com.google.protobuf.Descriptors.Descriptor
  getDescriptorForType() {
  return
          ExternalOrgUserPrimaryIdOuterClass.getExternalOrgTypeDescriptor();
  }

  @Override
  public ExternalOrgType getDefaultInstanceForType() {
    return ExternalOrgType.getDefaultInstance();
  }

  @Override
  public ExternalOrgType build() {
    ExternalOrgType result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public ExternalOrgType buildPartial() {
    ExternalOrgType result = new ExternalOrgType(this);
    onBuilt();
    return result;
  }

  @Override
  public Builder clone() {
    return super.clone();
  }
  @Override
  public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
    return super.setField(field, value);
  }
  @Override
  public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
    return super.clearField(field);
  }
  @Override
  public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
    return super.clearOneof(oneof);
  }
  @Override
  public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
    return super.setRepeatedField(field, index, value);
  }
  @Override
  public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
    return super.addRepeatedField(field, value);
  }
  @Override
  public Builder mergeFrom(com.google.protobuf.Message other) {
  if (other instanceof ExternalOrgType) {
    return mergeFrom((ExternalOrgType)other);
  } else {
    super.mergeFrom(other);
    return this;
  }
}

public Builder mergeFrom(ExternalOrgType other) {
  if (other ==
          ExternalOrgType.getDefaultInstance()) return this;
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
    ExternalOrgType parsedMessage = null;
    try {
      parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (ExternalOrgType) e.getUnfinishedMessage();
      throw e.unwrapIOException();
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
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

  public static final ExternalOrgType DEFAULT_INSTANCE;
  static {
  DEFAULT_INSTANCE = new ExternalOrgType();
  }

  public static ExternalOrgType getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<ExternalOrgType>
  PARSER = new AbstractParser<ExternalOrgType>() {
    @Override
    public ExternalOrgType parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return new ExternalOrgType(input, extensionRegistry);
    }
  };

  public static Parser<ExternalOrgType> parser() {
    return PARSER;
  }

  @Override
  public Parser<ExternalOrgType> getParserForType() {
    return PARSER;
  }

  @Override
  public ExternalOrgType getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}


}
