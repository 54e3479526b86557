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
  
  public static void registerAllExtensions(ExtensionRegistry paramExtensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite)paramExtensionRegistry);
  }
  
  public static void registerAllExtensions(ExtensionRegistryLite paramExtensionRegistryLite) {}
  
  public static final class Tag extends GeneratedMessageV3 implements TagOrBuilder {
    public Tag(GeneratedMessageV3.Builder<?> param1Builder) {
      super((GeneratedMessageV3.Builder)param1Builder);
    }
    
	public static final Tag defaultInstance = new Tag();

	public static final int NAME_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    
    public boolean equals(Object param1Object) {
      if (param1Object == this)
        return true; 
      if (!(param1Object instanceof Tag))
        return super.equals(param1Object); 
      Tag tag = (Tag)param1Object;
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
      int i = this.memoizedSize;
      if (i != -1)
        return i; 
      i = 0;
      if (!getNameBytes().isEmpty())
        i = 0 + GeneratedMessageV3.computeStringSize(1, this.name); 
      int j = i;
      if (!getValueBytes().isEmpty())
        j = i + GeneratedMessageV3.computeStringSize(2, this.value); 
      i = j + this.unknownFields.getSerializedSize();
      this.memoizedSize = i;
      return i;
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
      int i = this.memoizedHashCode;
      if (i != 0)
        return i; 
      i = ((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getName()
        .hashCode()) * 37 + 2) * 53 + getValue()
        .hashCode()) * 29 + this.unknownFields.hashCode());
      this.memoizedHashCode = i;
      return i;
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
      byte b = this.memoizedIsInitialized;
      if (b == 1)
        return true; 
      if (b == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream param1CodedOutputStream) throws IOException {
      if (!getNameBytes().isEmpty())
        GeneratedMessageV3.writeString(param1CodedOutputStream, 1, this.name); 
      if (!getValueBytes().isEmpty())
        GeneratedMessageV3.writeString(param1CodedOutputStream, 2, this.value); 
      this.unknownFields.writeTo(param1CodedOutputStream);
    }
    
    public static Builder newBuilder(Tag param1Tag) {
      return ((Builder)defaultInstance.toBuilder())
        .mergeFrom(param1Tag);
    }
    
    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }
    
	public Builder toBuilder() {
		return (this == defaultInstance) ? new Builder() : (new Builder()).mergeFrom(this);
	}

	public Builder newBuilderForType(GeneratedMessageV3.BuilderParent param1BuilderParent) {
      return new Builder(param1BuilderParent);
    }
    
    public Tag(CodedInputStream param1CodedInputStream, ExtensionRegistryLite param1ExtensionRegistryLite) throws InvalidProtocolBufferException {
      this();
      if (param1ExtensionRegistryLite == null)
        throw new NullPointerException(); 
      UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
      boolean bool = false;
      try {
        while (!bool) {
          int i = param1CodedInputStream.readTag();
          if (i == 0) {
            bool = true;
          } else if (i == 10) {
            String str1 = param1CodedInputStream.readStringRequireUtf8();
            this.name = str1;
          } else if (i == 18) {
            String str2 = param1CodedInputStream.readStringRequireUtf8();
            this.value = str2;
          } else if (!parseUnknownField(param1CodedInputStream, builder, param1ExtensionRegistryLite, i)) {
            bool = true;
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
    
    public static Tag parseFrom(ByteBuffer param1ByteBuffer) throws InvalidProtocolBufferException {
      return (Tag)PARSER.parseFrom(param1ByteBuffer);
    }
    
    public static Tag parseFrom(ByteBuffer param1ByteBuffer, ExtensionRegistryLite param1ExtensionRegistryLite) throws InvalidProtocolBufferException {
      return (Tag)PARSER.parseFrom(param1ByteBuffer, param1ExtensionRegistryLite);
    }
    
    public static Tag parseFrom(ByteString param1ByteString) throws InvalidProtocolBufferException {
      return (Tag)PARSER.parseFrom(param1ByteString);
    }
    
    public static Tag parseFrom(ByteString param1ByteString, ExtensionRegistryLite param1ExtensionRegistryLite) throws InvalidProtocolBufferException {
      return (Tag)PARSER.parseFrom(param1ByteString, param1ExtensionRegistryLite);
    }
    
    public static Tag parseFrom(byte[] param1ArrayOfbyte) throws InvalidProtocolBufferException {
      return (Tag)PARSER.parseFrom(param1ArrayOfbyte);
    }
    
    public static Tag parseFrom(byte[] param1ArrayOfbyte, ExtensionRegistryLite param1ExtensionRegistryLite) throws InvalidProtocolBufferException {
      return (Tag)PARSER.parseFrom(param1ArrayOfbyte, param1ExtensionRegistryLite);
    }
    
    public static Tag parseFrom(InputStream param1InputStream) throws IOException {
      return (Tag)GeneratedMessageV3.parseWithIOException(PARSER, param1InputStream);
    }
    
    public static Tag parseFrom(InputStream param1InputStream, ExtensionRegistryLite param1ExtensionRegistryLite) throws IOException {
      return (Tag)GeneratedMessageV3.parseWithIOException(PARSER, param1InputStream, param1ExtensionRegistryLite);
    }
    
    public static Tag parseDelimitedFrom(InputStream param1InputStream) throws IOException {
      return (Tag)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, param1InputStream);
    }
    
    public static Tag parseDelimitedFrom(InputStream param1InputStream, ExtensionRegistryLite param1ExtensionRegistryLite) throws IOException {
      return (Tag)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, param1InputStream, param1ExtensionRegistryLite);
    }
    
    public static Tag parseFrom(CodedInputStream param1CodedInputStream) throws IOException {
      return (Tag)GeneratedMessageV3.parseWithIOException(PARSER, param1CodedInputStream);
    }
    
    public static Tag parseFrom(CodedInputStream param1CodedInputStream, ExtensionRegistryLite param1ExtensionRegistryLite) throws IOException {
      return (Tag)GeneratedMessageV3.parseWithIOException(PARSER, param1CodedInputStream, param1ExtensionRegistryLite);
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
      
      public Builder(GeneratedMessageV3.BuilderParent param2BuilderParent) {
        super(param2BuilderParent);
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
      
      public Builder clearField(Descriptors.FieldDescriptor param2FieldDescriptor) {
        return (Builder)super.clearField(param2FieldDescriptor);
      }
      
      public Builder clearOneof(Descriptors.OneofDescriptor param2OneofDescriptor) {
        return (Builder)super.clearOneof(param2OneofDescriptor);
      }
      
      public Builder setField(Descriptors.FieldDescriptor param2FieldDescriptor, Object param2Object) {
        return (Builder)super.setField(param2FieldDescriptor, param2Object);
      }
      
      public Builder addRepeatedField(Descriptors.FieldDescriptor param2FieldDescriptor, Object param2Object) {
        return (Builder)super.addRepeatedField(param2FieldDescriptor, param2Object);
      }
      
      public Builder setRepeatedField(Descriptors.FieldDescriptor param2FieldDescriptor, int param2Int, Object param2Object) {
        return (Builder)super.setRepeatedField(param2FieldDescriptor, param2Int, param2Object);
      }
      
      public final Builder setUnknownFields(UnknownFieldSet param2UnknownFieldSet) {
        return (Builder)super.setUnknownFields(param2UnknownFieldSet);
      }
      
      public final Builder mergeUnknownFields(UnknownFieldSet param2UnknownFieldSet) {
        return (Builder)super.mergeUnknownFields(param2UnknownFieldSet);
      }
      
      public Builder clone() {
        return (Builder)super.clone();
      }
      
      public Builder mergeFrom(Message param2Message) {
        if (param2Message instanceof Tag)
          return mergeFrom((Tag)param2Message); 
        super.mergeFrom(param2Message);
        return this;
      }
      
      public Builder mergeFrom(Tag param2Tag) {
        if (param2Tag == Tag.getDefaultInstance())
          return this; 
        if (!param2Tag.getName().isEmpty()) {
          this.name = param2Tag.name;
          onChanged();
        } 
        if (!param2Tag.getValue().isEmpty()) {
          this.value = param2Tag.value;
          onChanged();
        } 
        mergeUnknownFields(param2Tag.unknownFields);
        onChanged();
        return this;
      }
      
      public Builder mergeFrom(CodedInputStream param2CodedInputStream, ExtensionRegistryLite param2ExtensionRegistryLite) throws IOException {
        Tag tag1 = null;
        try {
          tag1 = (Tag)Tag.PARSER.parsePartialFrom(param2CodedInputStream, param2ExtensionRegistryLite);
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
          tag1 = (Tag)invalidProtocolBufferException.getUnfinishedMessage();
          throw invalidProtocolBufferException.unwrapIOException();
        } finally {
          if (tag1 != null)
            mergeFrom(tag1); 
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
      
      public Builder setName(String param2String) {
        if (param2String != null) {
          this.name = param2String;
          onChanged();
          return this;
        } 
        throw new NullPointerException();
      }
      
      public Builder setNameBytes(ByteString param2ByteString) {
        if (param2ByteString != null) {
          Tag.checkNameUtf8(param2ByteString);
          this.name = param2ByteString;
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
      
      public Builder setValue(String param2String) {
        if (param2String != null) {
          this.value = param2String;
          onChanged();
          return this;
        } 
        throw new NullPointerException();
      }
      
      public Builder setValueBytes(ByteString param2ByteString) {
        if (param2ByteString != null) {
          Tag.checkValueUtf8(param2ByteString);
          this.value = param2ByteString;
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
    
    public static void checkNameUtf8(ByteString param1ByteString) throws IllegalArgumentException {
      AbstractMessageLite.checkByteStringIsUtf8(param1ByteString);
    }
    
    public static void checkValueUtf8(ByteString param1ByteString) throws IllegalArgumentException {
      AbstractMessageLite.checkByteStringIsUtf8(param1ByteString);
    }
    
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    
    public Parser<Tag> getParserForType() {
      return PARSER;
    }
    
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter param1UnusedPrivateParameter) {
      return new Tag();
    }
    
    public static final Parser<Tag> PARSER = new AbstractParser<Tag>() {
        public Tag parsePartialFrom(CodedInputStream param2CodedInputStream, ExtensionRegistryLite param2ExtensionRegistryLite) throws InvalidProtocolBufferException {
          return new Tag(param2CodedInputStream, param2ExtensionRegistryLite);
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
