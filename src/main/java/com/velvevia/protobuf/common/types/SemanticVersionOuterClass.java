package com.velvevia.protobuf.common.types;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WrappersProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SemanticVersionOuterClass {
   // Serialized descriptor of semanticVersion.proto, built against the wrappers.proto descriptor.
   public static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n3livongo/protobuf/common/types/semanticVersion.proto\u0012!com.livongo.protobuf.common.types\u001a\u001egoogle/protobuf/wrappers.proto\"j\n\u000fSemanticVersion\u0012\r\n\u0005major\u0018\u0001 \u0001(\u0005\u0012\r\n\u0005minor\u0018\u0002 \u0001(\u0005\u0012\r\n\u0005patch\u0018\u0003 \u0001(\u0005\u0012*\n\u0005build\u0018\u0004 \u0001(\u000b2\u001b.google.protobuf.Int32Valueb\u0006proto3"},
         new Descriptors.FileDescriptor[]{WrappersProto.getDescriptor()});
   public static final Descriptors.Descriptor semanticVersionDescriptor = getDescriptor().getMessageTypes().get(0);
   public static final GeneratedMessageV3.FieldAccessorTable semanticVersionFieldAccessorTable;

   static {
      String[] fieldNames = {"Major", "Minor", "Patch", "Build"};
      semanticVersionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(semanticVersionDescriptor, fieldNames);
      WrappersProto.getDescriptor();
   }

   public static Descriptors.Descriptor getSemanticVersionDescriptor() {
      return semanticVersionDescriptor;
   }

   public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
      return semanticVersionFieldAccessorTable;
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static final class SemanticVersion extends GeneratedMessageV3 implements SemanticVersionOuterClass.SemanticVersionOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int MAJOR_FIELD_NUMBER = 1;
      public int major_ = 0;
      public static final int MINOR_FIELD_NUMBER = 2;
      public int minor_ = 0;
      public static final int PATCH_FIELD_NUMBER = 3;
      public int patch_ = 0;
      public static final int BUILD_FIELD_NUMBER = 4;
      public Int32Value build_;
      public byte memoizedIsInitialized = -1;
      public static final SemanticVersionOuterClass.SemanticVersion DEFAULT_INSTANCE = new SemanticVersionOuterClass.SemanticVersion();
      public static final Parser<SemanticVersionOuterClass.SemanticVersion> PARSER = new AbstractParser<SemanticVersionOuterClass.SemanticVersion>() {
         @Override
         public SemanticVersionOuterClass.SemanticVersion parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new SemanticVersionOuterClass.SemanticVersion(input, extensionRegistry);
         }
      };

      public SemanticVersion(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      public SemanticVersion(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  this.major_ = input.readInt32();
                  break;
               case 16:
                  this.minor_ = input.readInt32();
                  break;
               case 24:
                  this.patch_ = input.readInt32();
                  break;
               case 34:
                  Int32Value.Builder subBuilder = null;
                  if (this.build_ != null) {
                     subBuilder = this.build_.toBuilder();
                  }

                  this.build_ = input.readMessage(Int32Value.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.build_);
                     this.build_ = subBuilder.buildPartial();
                  }
                  break;
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return SemanticVersionOuterClass.getSemanticVersionDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SemanticVersionOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(SemanticVersionOuterClass.SemanticVersion.class, SemanticVersionOuterClass.SemanticVersion.Builder.class);
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      @Override
      public int getMajor() {
         return this.major_;
      }

      @Override
      public int getMinor() {
         return this.minor_;
      }

      @Override
      public int getPatch() {
         return this.patch_;
      }

      @Override
      public boolean hasBuild() {
         return this.build_ != null;
      }

      @Override
      public Int32Value getBuild() {
         return this.build_ == null ? Int32Value.getDefaultInstance() : this.build_;
      }

      @Override
      public Int32ValueOrBuilder getBuildOrBuilder() {
         return this.getBuild();
      }

      public SemanticVersion() {
      }

      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new SemanticVersionOuterClass.SemanticVersion();
      }

      @Override
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (this.major_ != 0) {
            output.writeInt32(1, this.major_);
         }

         if (this.minor_ != 0) {
            output.writeInt32(2, this.minor_);
         }

         if (this.patch_ != 0) {
            output.writeInt32(3, this.patch_);
         }

         if (this.build_ != null) {
            output.writeMessage(4, this.getBuild());
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.major_ != 0) {
               size += CodedOutputStream.computeInt32Size(1, this.major_);
            }

            if (this.minor_ != 0) {
               size += CodedOutputStream.computeInt32Size(2, this.minor_);
            }

            if (this.patch_ != 0) {
               size += CodedOutputStream.computeInt32Size(3, this.patch_);
            }

            if (this.build_ != null) {
               size += CodedOutputStream.computeMessageSize(4, this.getBuild());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public boolean equals(final Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof SemanticVersionOuterClass.SemanticVersion)) {
            return super.equals(obj);
         } else {
            SemanticVersionOuterClass.SemanticVersion other = (SemanticVersionOuterClass.SemanticVersion)obj;
            if (this.getMajor() != other.getMajor()) {
               return false;
            } else if (this.getMinor() != other.getMinor()) {
               return false;
            } else if (this.getPatch() != other.getPatch()) {
               return false;
            } else if (this.hasBuild() != other.hasBuild()) {
               return false;
            } else {
               if (this.hasBuild() && !this.getBuild().equals(other.getBuild())) {
                  return false;
               }

               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      @Override
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 19 * 41 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getMajor();
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getMinor();
            hash = hash * 37 + 3;
            hash = hash * 53 + this.getPatch();
            if (this.hasBuild()) {
               hash = hash * 37 + 4;
               hash = hash * 53 + this.getBuild().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static SemanticVersionOuterClass.SemanticVersion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SemanticVersionOuterClass.SemanticVersion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SemanticVersionOuterClass.SemanticVersion parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SemanticVersionOuterClass.SemanticVersion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SemanticVersionOuterClass.SemanticVersion parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SemanticVersionOuterClass.SemanticVersion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SemanticVersionOuterClass.SemanticVersion parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static SemanticVersionOuterClass.SemanticVersion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static SemanticVersionOuterClass.SemanticVersion parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static SemanticVersionOuterClass.SemanticVersion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static SemanticVersionOuterClass.SemanticVersion parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static SemanticVersionOuterClass.SemanticVersion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public SemanticVersionOuterClass.SemanticVersion.Builder newBuilderForType() {
         return newBuilder();
      }

      public static SemanticVersionOuterClass.SemanticVersion.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static SemanticVersionOuterClass.SemanticVersion.Builder newBuilder(SemanticVersionOuterClass.SemanticVersion prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public SemanticVersionOuterClass.SemanticVersion.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new SemanticVersionOuterClass.SemanticVersion.Builder() : (new SemanticVersionOuterClass.SemanticVersion.Builder()).mergeFrom(this);
      }

      @Override
      public SemanticVersionOuterClass.SemanticVersion.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         SemanticVersionOuterClass.SemanticVersion.Builder builder = new SemanticVersionOuterClass.SemanticVersion.Builder(parent);
         return builder;
      }

      public static SemanticVersionOuterClass.SemanticVersion getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public SemanticVersionOuterClass.SemanticVersion getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<SemanticVersionOuterClass.SemanticVersion> parser() {
         return PARSER;
      }

      @Override
      public Parser<SemanticVersionOuterClass.SemanticVersion> getParserForType() {
         return PARSER;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<SemanticVersionOuterClass.SemanticVersion.Builder> implements SemanticVersionOuterClass.SemanticVersionOrBuilder {
         public int major_;
         public int minor_;
         public int patch_;
         public Int32Value build_;
         public SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> buildBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return SemanticVersionOuterClass.getSemanticVersionDescriptor();
         }

         @Override
         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SemanticVersionOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(SemanticVersionOuterClass.SemanticVersion.class, SemanticVersionOuterClass.SemanticVersion.Builder.class);
         }

         public Builder() {
            this.maybeForceBuilderInitialization();
         }

         public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         public final void maybeForceBuilderInitialization() {
            // Only reads the flag; no field builder is created eagerly.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion.Builder clear() {
            super.clear();
            this.major_ = 0;
            this.minor_ = 0;
            this.patch_ = 0;
            if (this.buildBuilder_ == null) {
               this.build_ = null;
            } else {
               this.build_ = null;
               this.buildBuilder_ = null;
            }

            return this;
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return SemanticVersionOuterClass.getSemanticVersionDescriptor();
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion getDefaultInstanceForType() {
            return SemanticVersionOuterClass.SemanticVersion.getDefaultInstance();
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion build() {
            SemanticVersionOuterClass.SemanticVersion result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion buildPartial() {
            SemanticVersionOuterClass.SemanticVersion result = new SemanticVersionOuterClass.SemanticVersion(this);
            result.major_ = this.major_;
            result.minor_ = this.minor_;
            result.patch_ = this.patch_;
            if (this.buildBuilder_ == null) {
               result.build_ = this.build_;
            } else {
               result.build_ = this.buildBuilder_.build();
            }

            this.onBuilt();
            return result;
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion.Builder clone() {
            return super.clone();
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         @Override
         public final SemanticVersionOuterClass.SemanticVersion.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         @Override
         public final SemanticVersionOuterClass.SemanticVersion.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion.Builder mergeFrom(Message other) {
            if (other instanceof SemanticVersionOuterClass.SemanticVersion) {
               return this.mergeFrom((SemanticVersionOuterClass.SemanticVersion)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public SemanticVersionOuterClass.SemanticVersion.Builder mergeFrom(SemanticVersionOuterClass.SemanticVersion other) {
            if (other == SemanticVersionOuterClass.SemanticVersion.getDefaultInstance()) {
               return this;
            } else {
               if (other.getMajor() != 0) {
                  this.setMajor(other.getMajor());
               }

               if (other.getMinor() != 0) {
                  this.setMinor(other.getMinor());
               }

               if (other.getPatch() != 0) {
                  this.setPatch(other.getPatch());
               }

               if (other.hasBuild()) {
                  this.mergeBuild(other.getBuild());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public SemanticVersionOuterClass.SemanticVersion.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SemanticVersionOuterClass.SemanticVersion parsedMessage = null;

            try {
               parsedMessage = SemanticVersionOuterClass.SemanticVersion.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (SemanticVersionOuterClass.SemanticVersion)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         @Override
         public int getMajor() {
            return this.major_;
         }

         public SemanticVersionOuterClass.SemanticVersion.Builder setMajor(int value) {
            this.major_ = value;
            this.onChanged();
            return this;
         }

         public SemanticVersionOuterClass.SemanticVersion.Builder clearMajor() {
            this.major_ = 0;
            this.onChanged();
            return this;
         }

         @Override
         public int getMinor() {
            return this.minor_;
         }

         public SemanticVersionOuterClass.SemanticVersion.Builder setMinor(int value) {
            this.minor_ = value;
            this.onChanged();
            return this;
         }

         public SemanticVersionOuterClass.SemanticVersion.Builder clearMinor() {
            this.minor_ = 0;
            this.onChanged();
            return this;
         }

         @Override
         public int getPatch() {
            return this.patch_;
         }

         public SemanticVersionOuterClass.SemanticVersion.Builder setPatch(int value) {
            this.patch_ = value;
            this.onChanged();
            return this;
         }

         public SemanticVersionOuterClass.SemanticVersion.Builder clearPatch() {
            this.patch_ = 0;
            this.onChanged();
            return this;
         }

         @Override
         public boolean hasBuild() {
            return this.buildBuilder_ != null || this.build_ != null;
         }

         @Override
         public Int32Value getBuild() {
            if (this.buildBuilder_ == null) {
               return this.build_ == null ? Int32Value.getDefaultInstance() : this.build_;
            } else {
               return this.buildBuilder_.getMessage();
            }
         }

         public SemanticVersionOuterClass.SemanticVersion.Builder setBuild(Int32Value value) {
            if (this.buildBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.build_ = value;
               this.onChanged();
            } else {
               this.buildBuilder_.setMessage(value);
            }

            return this;
         }

         public SemanticVersionOuterClass.SemanticVersion.Builder setBuild(Int32Value.Builder builderForValue) {
            if (this.buildBuilder_ == null) {
               this.build_ = builderForValue.build();
               this.onChanged();
            } else {
               this.buildBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public SemanticVersionOuterClass.SemanticVersion.Builder mergeBuild(Int32Value value) {
            if (this.buildBuilder_ == null) {
               if (this.build_ != null) {
                  this.build_ = Int32ValueMerger.mergeInt32Values(this.build_, value);
               } else {
                  this.build_ = value;
               }

               this.onChanged();
            } else {
               this.buildBuilder_.mergeFrom(value);
            }

            return this;
         }

         public SemanticVersionOuterClass.SemanticVersion.Builder clearBuild() {
            if (this.buildBuilder_ == null) {
               this.build_ = null;
               this.onChanged();
            } else {
               this.build_ = null;
               this.buildBuilder_ = null;
            }

            return this;
         }

         public Int32Value.Builder getBuildBuilder() {
            this.onChanged();
            return this.getBuildFieldBuilder().getBuilder();
         }

         @Override
         public Int32ValueOrBuilder getBuildOrBuilder() {
            if (this.buildBuilder_ != null) {
               return this.buildBuilder_.getMessageOrBuilder();
            } else {
               return this.build_ == null ? Int32Value.getDefaultInstance() : this.build_;
            }
         }

         public final SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> getBuildFieldBuilder() {
            if (this.buildBuilder_ == null) {
               this.buildBuilder_ = new SingleFieldBuilderV3<>(this.getBuild(), this.getParentForChildren(), this.isClean());
               this.build_ = null;
            }

            return this.buildBuilder_;
         }

      }
   }

   public interface SemanticVersionOrBuilder extends MessageOrBuilder {
      int getMajor();

      int getMinor();

      int getPatch();

      boolean hasBuild();

      Int32Value getBuild();

      Int32ValueOrBuilder getBuildOrBuilder();
   }
}
