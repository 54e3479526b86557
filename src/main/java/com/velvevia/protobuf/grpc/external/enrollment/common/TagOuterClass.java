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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TagOuterClass {
  public static Descriptors.FileDescriptor tagProtoDescriptor =

		  Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
			new String[] {
					"\n;velvevia/protobuf/grpc/external/enrollment/common/tag.proto"
							+ "\u0012" + "5com.velvevia.protobuf.grpc.external."
							+ "enrollment.common\"\"\n" + "\u0003Tag\u0012\f\n\u0004name\u0018"
							+ "\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\tb\u0006p" + "roto3"
		}, new Descriptors.FileDescriptor[0]);
  public static final Descriptors.Descriptor tagDescriptor = getDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable tagFieldAccessorTable;

  static {
    String[] fieldNames = {"Name", "Value"};
    tagFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(tagDescriptor, fieldNames);
  }
  
  public static Descriptors.Descriptor getTagDescriptor() {
    return tagDescriptor;
  }
  
  public static GeneratedMessageV3.FieldAccessorTable getTagFieldAccessorTable() {
    return tagFieldAccessorTable;
  }
  
  public static Descriptors.FileDescriptor getDescriptor() {
    return tagProtoDescriptor;
  }
  
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }
  
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
  
  public static final class Tag extends GeneratedMessageV3 implements TagOrBuilder {
    public Tag(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    
	public static final Tag defaultInstance = new Tag();

	public static final int NAME_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof Tag))
        return super.equals(obj); 
      Tag tag = (Tag)obj;
      if (!getName().equals(tag.getName()))
        return false; 
      if (!getValue().equals(tag.getValue()))
        return false; 
      if (!this.unknownFields.equals(tag.unknownFields))
        return false; 
      return true;
    }
    
    public String getName() {
      Object object = this.name;
      if (object instanceof String)
        return (String)object; 
      ByteString byteString = (ByteString)object;
      String str = byteString.toStringUtf8();
      this.name = str;
      return str;
    }
    
    public ByteString getNameBytes() {
      Object object = this.name;
      if (object instanceof String) {
        ByteString byteString = ByteString.copyFromUtf8((String)object);
        this.name = byteString;
        return byteString;
      } 
      return (ByteString)object;
    }
    
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (!getNameBytes().isEmpty())
        size = 0 + GeneratedMessageV3.computeStringSize(1, this.name); 
      int fieldsSize = size;
      if (!getValueBytes().isEmpty())
        fieldsSize = size + GeneratedMessageV3.computeStringSize(2, this.value); 
      size = fieldsSize + this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    public String getValue() {
      Object object = this.value;
      if (object instanceof String)
        return (String)object; 
      ByteString byteString = (ByteString)object;
      String str = byteString.toStringUtf8();
      this.value = str;
      return str;
    }
    
    public ByteString getValueBytes() {
      Object object = this.value;
      if (object instanceof String) {
        ByteString byteString = ByteString.copyFromUtf8((String)object);
        this.value = byteString;
        return byteString;
      } 
      return (ByteString)object;
    }
    
    public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0)
        return hash; 
      hash = ((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getName()
        .hashCode()) * 37 + 2) * 53 + getValue()
        .hashCode()) * 29 + this.unknownFields.hashCode());
      this.memoizedHashCode = hash;
      return hash;
    }
    
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return getTagFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Tag.class, Builder.class);
    }
    
    public Tag() {
      this.name = "";
      this.value = "";
    }
    
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!getNameBytes().isEmpty())
        GeneratedMessageV3.writeString(output, 1, this.name); 
      if (!getValueBytes().isEmpty())
        GeneratedMessageV3.writeString(output, 2, this.value); 
      this.unknownFields.writeTo(output);
    }
    
    public static Builder newBuilder(Tag prototype) {
      return defaultInstance.toBuilder()
        .mergeFrom(prototype);
    }
    
    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }
    
	public Builder toBuilder() {
		return (this == defaultInstance) ? new Builder() : (new Builder()).mergeFrom(this);
	}

	public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    
    public Tag(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          if (tag == 0) {
            done = true;
          } else if (tag == 10) {
            this.name = input.readStringRequireUtf8();
          } else if (tag == 18) {
            this.value = input.readStringRequireUtf8();
          } else if (!parseUnknownField(input, builder, extensionRegistry, tag)) {
            done = true;
          }
        } 
      } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
        throw invalidProtocolBufferException.setUnfinishedMessage(this);
      } catch (IOException iOException) {
        throw (new InvalidProtocolBufferException(iOException))
          .setUnfinishedMessage(this);
      } finally {
        this.unknownFields = builder.build();
        makeExtensionsImmutable();
      } 
    }
    
    public Tag getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static Tag parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    
    public static Tag parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static Tag parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    
    public static Tag parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static Tag parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    
    public static Tag parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static Tag parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static Tag parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static Tag parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    
    public static Tag parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static Tag parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static Tag parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TagOrBuilder {
      public Tag getDefaultInstanceForType() {
        return Tag.getDefaultInstance();
      }
      
      public Tag build() {
        Tag tag = buildPartial();
        if (!tag.isInitialized())
          throw AbstractMessage.Builder.newUninitializedMessageException(tag); 
        return tag;
      }
      
      public Tag buildPartial() {
        Tag tag = new Tag(this);
        tag.name = this.name;
        tag.value = this.value;
        onBuilt();
        return tag;
      }
      
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return getTagFieldAccessorTable()
          .ensureFieldAccessorsInitialized(Tag.class, Builder.class);
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Object name = "";
      
      public Object value = "";
      
      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      
      public static final Descriptors.Descriptor getDescriptor() {
        return TagOuterClass.getTagDescriptor();
      }
      
      public final void maybeForceBuilderInitialization() {
        boolean bool = GeneratedMessageV3.alwaysUseFieldBuilders;
      }
      
      public Builder clear() {
        super.clear();
        this.name = "";
        this.value = "";
        return this;
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return TagOuterClass.getTagDescriptor();
      }
      
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return (Builder)super.clearField(field);
      }
      
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (Builder)super.clearOneof(oneof);
      }
      
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.setField(field, value);
      }
      
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.addRepeatedField(field, value);
      }
      
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return (Builder)super.setRepeatedField(field, index, value);
      }
      
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }
      
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }
      
      public Builder clone() {
        return (Builder)super.clone();
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof Tag)
          return mergeFrom((Tag)other); 
        super.mergeFrom(other);
        return this;
      }
      
      public Builder mergeFrom(Tag other) {
        if (other == Tag.getDefaultInstance())
          return this; 
        if (!other.getName().isEmpty()) {
          this.name = other.name;
          onChanged();
        } 
        if (!other.getValue().isEmpty()) {
          this.value = other.value;
          onChanged();
        } 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
      
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Tag parsedMessage = null;
        try {
          parsedMessage = Tag.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
          parsedMessage = (Tag)invalidProtocolBufferException.getUnfinishedMessage();
          throw invalidProtocolBufferException.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }
      
      public Builder clearName() {
        this.name = Tag.getDefaultInstance().getName();
        onChanged();
        return this;
      }
      
      public Builder clearValue() {
        this.value = Tag.getDefaultInstance().getValue();
        onChanged();
        return this;
      }
      
      public Builder setName(String value) {
        if (value != null) {
          this.name = value;
          onChanged();
          return this;
        } 
        throw new NullPointerException();
      }
      
      public Builder setNameBytes(ByteString value) {
        if (value != null) {
          Tag.checkNameUtf8(value);
          this.name = value;
          onChanged();
          return this;
        } 
        throw new NullPointerException();
      }
      
      public String getName() {
        Object object = this.name;
        if (!(object instanceof String)) {
          ByteString byteString = (ByteString)object;
          String str = byteString.toStringUtf8();
          this.name = str;
          return str;
        } 
        return (String)object;
      }
      
      public ByteString getNameBytes() {
        Object object = this.name;
        if (object instanceof String) {
          ByteString byteString = ByteString.copyFromUtf8((String)object);
          this.name = byteString;
          return byteString;
        } 
        return (ByteString)object;
      }
      
      public Builder setValue(String value) {
        if (value != null) {
          this.value = value;
          onChanged();
          return this;
        } 
        throw new NullPointerException();
      }
      
      public Builder setValueBytes(ByteString value) {
        if (value != null) {
          Tag.checkValueUtf8(value);
          this.value = value;
          onChanged();
          return this;
        } 
        throw new NullPointerException();
      }
      
      public String getValue() {
        Object object = this.value;
        if (!(object instanceof String)) {
          ByteString byteString = (ByteString)object;
          String str = byteString.toStringUtf8();
          this.value = str;
          return str;
        } 
        return (String)object;
      }
      
      public ByteString getValueBytes() {
        Object object = this.value;
        if (object instanceof String) {
          ByteString byteString = ByteString.copyFromUtf8((String)object);
          this.value = byteString;
          return byteString;
        } 
        return (ByteString)object;
      }
      
      public Builder() {
        maybeForceBuilderInitialization();
      }
    }
    
    public Builder newBuilderForType() {
      return newBuilder();
    }
  
    public static Tag getDefaultInstance() {
      return defaultInstance;
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
      return getTagDescriptor();
    }
    
    public static Parser<Tag> parser() {
      return PARSER;
    }
    
    public byte memoizedIsInitialized = -1;
    
    public volatile Object name;
    
    public volatile Object value;
    
    public static Parser getParserInstance() {
      return PARSER;
    }
    
    public static void checkNameUtf8(ByteString bytes) throws IllegalArgumentException {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
    }
    
    public static void checkValueUtf8(ByteString bytes) throws IllegalArgumentException {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
    }
    
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    
    public Parser<Tag> getParserForType() {
      return PARSER;
    }
    
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Tag();
    }
    
    public static final Parser<Tag> PARSER = new AbstractParser<Tag>() {
        public Tag parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new Tag(input, extensionRegistry);
        }
      };
  }

  public interface TagOrBuilder extends MessageOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getValue();

    ByteString getValueBytes();
  }
}
