package com.velvevia.protobuf.common.types;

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

public final class ZonedTimestampOuterClass {
  public static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n2livongo/protobuf/common/types/zonedTimestamp.proto\u0012!com.livongo.protobuf.common.types\u001a\u001fgoogle/protobuf/timestamp.proto\"O\n\u000eZonedTimestamp\u0012.\n\ntime_stamp\u0018\u0001 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u0012\r\n\u0005tz_id\u0018\u0002 \u0001(\tb\u0006proto3"},
      new Descriptors.FileDescriptor[]{TimestampProto.getDescriptor()});
  public static final Descriptors.Descriptor zonedTimestampDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable zonedTimestampFieldAccessorTable;

  static {
    String[] fieldNames = {"TimeStamp", "TzId"};
    zonedTimestampFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(zonedTimestampDescriptor, fieldNames);
    TimestampProto.getDescriptor();
  }

  public static Descriptors.Descriptor getZonedTimestampDescriptor() {
    return zonedTimestampDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
    return zonedTimestampFieldAccessorTable;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf type {@code com.velvevia.protobuf.common.types.ZonedTimestamp}
   */
  public static final class ZonedTimestamp extends GeneratedMessageV3 implements ZonedTimestampOuterClass.ZonedTimestampOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int TIME_STAMP_FIELD_NUMBER = 1;
    public Timestamp timeStamp;
    public static final int TZ_ID_FIELD_NUMBER = 2;
    public volatile Object tzId;
    public byte memoizedIsInitialized;
    public static final ZonedTimestampOuterClass.ZonedTimestamp DEFAULT_INSTANCE = new ZonedTimestampOuterClass.ZonedTimestamp();
    public static final Parser<ZonedTimestampOuterClass.ZonedTimestamp> PARSER = new AbstractParser<ZonedTimestampOuterClass.ZonedTimestamp>() {
      public ZonedTimestampOuterClass.ZonedTimestamp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new ZonedTimestampOuterClass.ZonedTimestamp(input, extensionRegistry);
      }
    };

    public ZonedTimestamp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    public ZonedTimestamp() {
      this.memoizedIsInitialized = -1;
      this.tzId = "";
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ZonedTimestampOuterClass.ZonedTimestamp();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public ZonedTimestamp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      extensionRegistry.getClass();
      com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
        while(!done) {
          int tag = input.readTag();
          switch(tag) {
          case 0:
            done = true;
            break;
          case 10:
            Timestamp.Builder subBuilder = null;
            if (this.timeStamp != null) {
              subBuilder = this.timeStamp.toBuilder();
            }

            this.timeStamp = (Timestamp)input.readMessage(Timestamp.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.timeStamp);
              this.timeStamp = subBuilder.buildPartial();
            }
            break;
          case 18:
            this.tzId = input.readStringRequireUtf8();
            break;
          default:
            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
              done = true;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFieldsBuilder.build();
        this.makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ZonedTimestampOuterClass.getZonedTimestampDescriptor();
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ZonedTimestampOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(ZonedTimestampOuterClass.ZonedTimestamp.class, ZonedTimestampOuterClass.ZonedTimestamp.Builder.class);
    }

    public boolean hasTimeStamp() {
      return this.timeStamp != null;
    }

    public Timestamp getTimeStamp() {
      return this.timeStamp == null ? Timestamp.getDefaultInstance() : this.timeStamp;
    }

    public TimestampOrBuilder getTimeStampOrBuilder() {
      return this.getTimeStamp();
    }

    public String getTzId() {
      Object ref = this.tzId;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bytes = (ByteString)ref;
        String value = bytes.toStringUtf8();
        this.tzId = value;
        return value;
      }
    }

    public ByteString getTzIdBytes() {
      Object ref = this.tzId;
      if (ref instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.tzId = bytes;
        return bytes;
      } else {
        return (ByteString)ref;
      }
    }

    public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
        return true;
      } else if (initialized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      if (this.timeStamp != null) {
        output.writeMessage(1, this.getTimeStamp());
      }

      if (!this.getTzIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, this.tzId);
      }

      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (this.timeStamp != null) {
          size += CodedOutputStream.computeMessageSize(1, this.getTimeStamp());
        }

        if (!this.getTzIdBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(2, this.tzId);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof ZonedTimestampOuterClass.ZonedTimestamp)) {
        return super.equals(obj);
      } else {
        ZonedTimestampOuterClass.ZonedTimestamp other = (ZonedTimestampOuterClass.ZonedTimestamp)obj;
        if (this.hasTimeStamp() != other.hasTimeStamp()) {
          return false;
        } else if (this.hasTimeStamp() && !this.getTimeStamp().equals(other.getTimeStamp())) {
          return false;
        } else if (!this.getTzId().equals(other.getTzId())) {
          return false;
        } else {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        int hash = 779 + getDescriptor().hashCode();
        if (this.hasTimeStamp()) {
          hash = hash * 37 + 1;
          hash = hash * 53 + this.getTimeStamp().hashCode();
        }

        hash = hash * 37 + 2;
        hash = hash * 53 + this.getTzId().hashCode();
        hash = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)PARSER.parseFrom(data);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)PARSER.parseFrom(data);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)PARSER.parseFrom(data);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseFrom(InputStream input) throws IOException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseDelimitedFrom(InputStream input) throws IOException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseFrom(CodedInputStream input) throws IOException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ZonedTimestampOuterClass.ZonedTimestamp)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public ZonedTimestampOuterClass.ZonedTimestamp.Builder newBuilderForType() {
      return newBuilder();
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp.Builder newBuilder(ZonedTimestampOuterClass.ZonedTimestamp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public ZonedTimestampOuterClass.ZonedTimestamp.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new ZonedTimestampOuterClass.ZonedTimestamp.Builder() : (new ZonedTimestampOuterClass.ZonedTimestamp.Builder()).mergeFrom(this);
    }

    public ZonedTimestampOuterClass.ZonedTimestamp.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new ZonedTimestampOuterClass.ZonedTimestamp.Builder(parent);
    }

    public static ZonedTimestampOuterClass.ZonedTimestamp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<ZonedTimestampOuterClass.ZonedTimestamp> parser() {
      return PARSER;
    }

    public Parser<ZonedTimestampOuterClass.ZonedTimestamp> getParserForType() {
      return PARSER;
    }

    public ZonedTimestampOuterClass.ZonedTimestamp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.common.types.ZonedTimestamp}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<ZonedTimestampOuterClass.ZonedTimestamp.Builder> implements ZonedTimestampOuterClass.ZonedTimestampOrBuilder {
      public Timestamp timeStamp;
      public SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> timeStampBuilder;
      public Object tzId;

      public static final Descriptors.Descriptor getDescriptor() {
        return ZonedTimestampOuterClass.getZonedTimestampDescriptor();
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ZonedTimestampOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(ZonedTimestampOuterClass.ZonedTimestamp.class, ZonedTimestampOuterClass.ZonedTimestamp.Builder.class);
      }

      public Builder() {
        this.tzId = "";
        this.maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.tzId = "";
        this.maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          ;
        }

      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder clear() {
        super.clear();
        if (this.timeStampBuilder == null) {
          this.timeStamp = null;
        } else {
          this.timeStamp = null;
          this.timeStampBuilder = null;
        }

        this.tzId = "";
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return ZonedTimestampOuterClass.getZonedTimestampDescriptor();
      }

      public ZonedTimestampOuterClass.ZonedTimestamp getDefaultInstanceForType() {
        return ZonedTimestampOuterClass.ZonedTimestamp.getDefaultInstance();
      }

      public ZonedTimestampOuterClass.ZonedTimestamp build() {
        ZonedTimestampOuterClass.ZonedTimestamp result = this.buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public ZonedTimestampOuterClass.ZonedTimestamp buildPartial() {
        ZonedTimestampOuterClass.ZonedTimestamp result = new ZonedTimestampOuterClass.ZonedTimestamp(this);
        if (this.timeStampBuilder == null) {
          result.timeStamp = this.timeStamp;
        } else {
          result.timeStamp = (Timestamp)this.timeStampBuilder.build();
        }

        result.tzId = this.tzId;
        this.onBuilt();
        return result;
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder clone() {
        return (ZonedTimestampOuterClass.ZonedTimestamp.Builder)super.clone();
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (ZonedTimestampOuterClass.ZonedTimestamp.Builder)super.setField(field, value);
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder clearField(Descriptors.FieldDescriptor field) {
        return (ZonedTimestampOuterClass.ZonedTimestamp.Builder)super.clearField(field);
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (ZonedTimestampOuterClass.ZonedTimestamp.Builder)super.clearOneof(oneof);
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return (ZonedTimestampOuterClass.ZonedTimestamp.Builder)super.setRepeatedField(field, index, value);
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return (ZonedTimestampOuterClass.ZonedTimestamp.Builder)super.addRepeatedField(field, value);
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder mergeFrom(Message other) {
        if (other instanceof ZonedTimestampOuterClass.ZonedTimestamp) {
          return this.mergeFrom((ZonedTimestampOuterClass.ZonedTimestamp)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder mergeFrom(ZonedTimestampOuterClass.ZonedTimestamp other) {
        if (other == ZonedTimestampOuterClass.ZonedTimestamp.getDefaultInstance()) {
          return this;
        }

        if (other.hasTimeStamp()) {
          this.mergeTimeStamp(other.getTimeStamp());
        }

        if (!other.getTzId().isEmpty()) {
          this.tzId = other.tzId;
          this.onChanged();
        }

        this.mergeUnknownFields(other.unknownFields);
        this.onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public boolean hasTimeStamp() {
        return this.timeStampBuilder != null || this.timeStamp != null;
      }

      public Timestamp getTimeStamp() {
        if (this.timeStampBuilder == null) {
          return this.timeStamp == null ? Timestamp.getDefaultInstance() : this.timeStamp;
        } else {
          return (Timestamp)this.timeStampBuilder.getMessage();
        }
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder setTimeStamp(Timestamp value) {
        if (this.timeStampBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.timeStamp = value;
          this.onChanged();
        } else {
          this.timeStampBuilder.setMessage(value);
        }

        return this;
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder setTimeStamp(com.google.protobuf.Timestamp.Builder builderForValue) {
        if (this.timeStampBuilder == null) {
          this.timeStamp = builderForValue.build();
          this.onChanged();
        } else {
          this.timeStampBuilder.setMessage(builderForValue.build());
        }

        return this;
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder mergeTimeStamp(Timestamp value) {
        if (this.timeStampBuilder == null) {
          if (this.timeStamp != null) {
            this.timeStamp = TimestampMerger.mergeTimestamps(this.timeStamp, value);
          } else {
            this.timeStamp = value;
          }

          this.onChanged();
        } else {
          this.timeStampBuilder.mergeFrom(value);
        }

        return this;
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder clearTimeStamp() {
        if (this.timeStampBuilder == null) {
          this.timeStamp = null;
          this.onChanged();
        } else {
          this.timeStamp = null;
          this.timeStampBuilder = null;
        }

        return this;
      }

      public com.google.protobuf.Timestamp.Builder getTimeStampBuilder() {
        this.onChanged();
        return (com.google.protobuf.Timestamp.Builder)getTimeStampFieldBuilder().getBuilder();
      }

      public TimestampOrBuilder getTimeStampOrBuilder() {
        if (this.timeStampBuilder != null) {
          return (TimestampOrBuilder)this.timeStampBuilder.getMessageOrBuilder();
        } else {
          return this.timeStamp == null ? Timestamp.getDefaultInstance() : this.timeStamp;
        }
      }

      public final SingleFieldBuilderV3<Timestamp, com.google.protobuf.Timestamp.Builder, TimestampOrBuilder> getTimeStampFieldBuilder() {
        if (this.timeStampBuilder == null) {
          this.timeStampBuilder = new SingleFieldBuilderV3<>(this.getTimeStamp(), this.getParentForChildren(), this.isClean());
          this.timeStamp = null;
        }

        return this.timeStampBuilder;
      }

      public String getTzId() {
        Object ref = this.tzId;
        if (!(ref instanceof String)) {
          ByteString bytes = (ByteString)ref;
          String value = bytes.toStringUtf8();
          this.tzId = value;
          return value;
        } else {
          return (String)ref;
        }
      }

      public ByteString getTzIdBytes() {
        Object ref = this.tzId;
        if (ref instanceof String) {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.tzId = bytes;
          return bytes;
        } else {
          return (ByteString)ref;
        }
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder setTzId(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.tzId = value;
          this.onChanged();
          return this;
        }
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder clearTzId() {
        this.tzId = ZonedTimestampOuterClass.ZonedTimestamp.getDefaultInstance().getTzId();
        this.onChanged();
        return this;
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder setTzIdBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          AbstractMessageLite.checkByteStringIsUtf8(value);
          this.tzId = value;
          this.onChanged();
          return this;
        }
      }

      public ZonedTimestampOuterClass.ZonedTimestamp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ZonedTimestampOuterClass.ZonedTimestamp parsedMessage = null;

        try {
          parsedMessage = (ZonedTimestampOuterClass.ZonedTimestamp)ZonedTimestampOuterClass.ZonedTimestamp.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ZonedTimestampOuterClass.ZonedTimestamp)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }

        }

        return this;
      }

      public final ZonedTimestampOuterClass.ZonedTimestamp.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (ZonedTimestampOuterClass.ZonedTimestamp.Builder)super.setUnknownFields(unknownFields);
      }

      public final ZonedTimestampOuterClass.ZonedTimestamp.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (ZonedTimestampOuterClass.ZonedTimestamp.Builder)super.mergeUnknownFields(unknownFields);
      }
    }
  }

  public interface ZonedTimestampOrBuilder extends MessageOrBuilder {
    boolean hasTimeStamp();

    Timestamp getTimeStamp();

    TimestampOrBuilder getTimeStampOrBuilder();

    String getTzId();

    ByteString getTzIdBytes();
  }
}
