package com.velvevia.protobuf.common.user;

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

public final class DeactivationReasonOuterClass {
   public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_velvevia_protobuf_common_user_DeactivationReason_fieldAccessorTable;
   public static final Descriptors.Descriptor internal_static_com_velvevia_protobuf_common_user_DeactivationReason_descriptor;
   public static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n5livongo/protobuf/common/user/deactivationReason.proto\u0012 com.livongo.protobuf.common.user\"\u00b4\u0001\n\u0012DeactivationReason\"\u009d\u0001\n\u0006Values\u0012\u000b\n\u0007INVALID\u0010\u0000\u0012\"\n\u001eNOT_ELIGIBLE_UPON_REGISTRATION\u0010\u0001\u0012\f\n\bDISABLED\u0010\u0002\u0012\r\n\tOPTED_OUT\u0010\u0003\u0012\n\n\u0006LAPSED\u0010\u0004\u0012\b\n\u0004VOID\u0010\u0005\u0012\u0017\n\u0013CLIENT_CODE_CHANGED\u0010\u0006\u0012\u0016\n\u0012CLIENT_TERMINATION\u0010\u0007b\u0006proto3"}, new Descriptors.FileDescriptor[0]);

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   static {
      internal_static_com_velvevia_protobuf_common_user_DeactivationReason_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_com_velvevia_protobuf_common_user_DeactivationReason_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_velvevia_protobuf_common_user_DeactivationReason_descriptor, new String[0]);
   }

   public static final class DeactivationReason extends GeneratedMessageV3 implements DeactivationReasonOuterClass.DeactivationReasonOrBuilder {
      private static final long serialVersionUID = 0L;
      public byte memoizedIsInitialized = -1;
      public static final DeactivationReasonOuterClass.DeactivationReason DEFAULT_INSTANCE = new DeactivationReasonOuterClass.DeactivationReason();
      public static final Parser<DeactivationReasonOuterClass.DeactivationReason> PARSER = new AbstractParser<DeactivationReasonOuterClass.DeactivationReason>() {
         public DeactivationReasonOuterClass.DeactivationReason parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new DeactivationReasonOuterClass.DeactivationReason(input, extensionRegistry);
         }
      };

      public DeactivationReason(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      public DeactivationReason() {
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new DeactivationReasonOuterClass.DeactivationReason();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public DeactivationReason(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            boolean done = false;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
               while(!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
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
               throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return DeactivationReasonOuterClass.internal_static_com_velvevia_protobuf_common_user_DeactivationReason_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return DeactivationReasonOuterClass.internal_static_com_velvevia_protobuf_common_user_DeactivationReason_fieldAccessorTable.ensureFieldAccessorsInitialized(DeactivationReasonOuterClass.DeactivationReason.class, DeactivationReasonOuterClass.DeactivationReason.Builder.class);
      }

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

      public void writeTo(CodedOutputStream output) throws IOException {
         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof DeactivationReasonOuterClass.DeactivationReason)) {
            return super.equals(obj);
         } else {
            DeactivationReasonOuterClass.DeactivationReason other = (DeactivationReasonOuterClass.DeactivationReason)obj;
            return !this.unknownFields.equals(other.unknownFields) ? false : true;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
         }
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (DeactivationReasonOuterClass.DeactivationReason)PARSER.parseFrom(data);
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DeactivationReasonOuterClass.DeactivationReason)PARSER.parseFrom(data, extensionRegistry);
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (DeactivationReasonOuterClass.DeactivationReason)PARSER.parseFrom(data);
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DeactivationReasonOuterClass.DeactivationReason)PARSER.parseFrom(data, extensionRegistry);
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (DeactivationReasonOuterClass.DeactivationReason)PARSER.parseFrom(data);
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DeactivationReasonOuterClass.DeactivationReason)PARSER.parseFrom(data, extensionRegistry);
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseFrom(InputStream input) throws IOException {
         return (DeactivationReasonOuterClass.DeactivationReason)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (DeactivationReasonOuterClass.DeactivationReason)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseDelimitedFrom(InputStream input) throws IOException {
         return (DeactivationReasonOuterClass.DeactivationReason)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (DeactivationReasonOuterClass.DeactivationReason)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseFrom(CodedInputStream input) throws IOException {
         return (DeactivationReasonOuterClass.DeactivationReason)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DeactivationReasonOuterClass.DeactivationReason parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (DeactivationReasonOuterClass.DeactivationReason)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public DeactivationReasonOuterClass.DeactivationReason.Builder newBuilderForType() {
         return newBuilder();
      }

      public static DeactivationReasonOuterClass.DeactivationReason.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static DeactivationReasonOuterClass.DeactivationReason.Builder newBuilder(DeactivationReasonOuterClass.DeactivationReason prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public DeactivationReasonOuterClass.DeactivationReason.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new DeactivationReasonOuterClass.DeactivationReason.Builder() : (new DeactivationReasonOuterClass.DeactivationReason.Builder()).mergeFrom(this);
      }

      public DeactivationReasonOuterClass.DeactivationReason.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      public static DeactivationReasonOuterClass.DeactivationReason getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<DeactivationReasonOuterClass.DeactivationReason> parser() {
         return PARSER;
      }

      public Parser<DeactivationReasonOuterClass.DeactivationReason> getParserForType() {
         return PARSER;
      }

      public DeactivationReasonOuterClass.DeactivationReason getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<DeactivationReasonOuterClass.DeactivationReason.Builder> implements DeactivationReasonOuterClass.DeactivationReasonOrBuilder {
         public static final Descriptors.Descriptor getDescriptor() {
            return DeactivationReasonOuterClass.internal_static_com_velvevia_protobuf_common_user_DeactivationReason_descriptor;
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DeactivationReasonOuterClass.internal_static_com_velvevia_protobuf_common_user_DeactivationReason_fieldAccessorTable.ensureFieldAccessorsInitialized(DeactivationReasonOuterClass.DeactivationReason.class, DeactivationReasonOuterClass.DeactivationReason.Builder.class);
         }

         public Builder() {
            this.maybeForceBuilderInitialization();
         }

         public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         public final void maybeForceBuilderInitialization() {
            // The message has no fields, so there are no nested field builders to create.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
         }

         public DeactivationReasonOuterClass.DeactivationReason.Builder clear() {
            super.clear();
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return DeactivationReasonOuterClass.internal_static_com_velvevia_protobuf_common_user_DeactivationReason_descriptor;
         }

         public DeactivationReasonOuterClass.DeactivationReason getDefaultInstanceForType() {
            return DeactivationReasonOuterClass.DeactivationReason.getDefaultInstance();
         }

         public DeactivationReasonOuterClass.DeactivationReason build() {
            DeactivationReasonOuterClass.DeactivationReason result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public DeactivationReasonOuterClass.DeactivationReason buildPartial() {
            DeactivationReasonOuterClass.DeactivationReason result = new DeactivationReasonOuterClass.DeactivationReason(this);
            this.onBuilt();
            return result;
         }

         public DeactivationReasonOuterClass.DeactivationReason.Builder clone() {
            return (DeactivationReasonOuterClass.DeactivationReason.Builder)super.clone();
         }

         public DeactivationReasonOuterClass.DeactivationReason.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (DeactivationReasonOuterClass.DeactivationReason.Builder)super.setField(field, value);
         }

         public DeactivationReasonOuterClass.DeactivationReason.Builder clearField(Descriptors.FieldDescriptor field) {
            return (DeactivationReasonOuterClass.DeactivationReason.Builder)super.clearField(field);
         }

         public DeactivationReasonOuterClass.DeactivationReason.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (DeactivationReasonOuterClass.DeactivationReason.Builder)super.clearOneof(oneof);
         }

         public DeactivationReasonOuterClass.DeactivationReason.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (DeactivationReasonOuterClass.DeactivationReason.Builder)super.setRepeatedField(field, index, value);
         }

         public DeactivationReasonOuterClass.DeactivationReason.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (DeactivationReasonOuterClass.DeactivationReason.Builder)super.addRepeatedField(field, value);
         }

         public DeactivationReasonOuterClass.DeactivationReason.Builder mergeFrom(Message other) {
            if (other instanceof DeactivationReasonOuterClass.DeactivationReason) {
               return this.mergeFrom((DeactivationReasonOuterClass.DeactivationReason)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public DeactivationReasonOuterClass.DeactivationReason.Builder mergeFrom(DeactivationReasonOuterClass.DeactivationReason other) {
            if (other == DeactivationReasonOuterClass.DeactivationReason.getDefaultInstance()) {
               return this;
            } else {
               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public DeactivationReasonOuterClass.DeactivationReason.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            DeactivationReasonOuterClass.DeactivationReason parsedMessage = null;

            try {
               parsedMessage = (DeactivationReasonOuterClass.DeactivationReason)DeactivationReasonOuterClass.DeactivationReason.parser().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (DeactivationReasonOuterClass.DeactivationReason)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public final DeactivationReasonOuterClass.DeactivationReason.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (DeactivationReasonOuterClass.DeactivationReason.Builder)super.setUnknownFields(unknownFields);
         }

         public final DeactivationReasonOuterClass.DeactivationReason.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (DeactivationReasonOuterClass.DeactivationReason.Builder)super.mergeUnknownFields(unknownFields);
         }
      }

      public static enum Values implements ProtocolMessageEnum {
         INVALID(0),
         NOT_ELIGIBLE_UPON_REGISTRATION(1),
         DISABLED(2),
         OPTED_OUT(3),
         LAPSED(4),
         VOID(5),
         CLIENT_CODE_CHANGED(6),
         CLIENT_TERMINATION(7),
         UNRECOGNIZED(-1);

         public static final int INVALID_VALUE = 0;
         public static final int NOT_ELIGIBLE_UPON_REGISTRATION_VALUE = 1;
         public static final int DISABLED_VALUE = 2;
         public static final int OPTED_OUT_VALUE = 3;
         public static final int LAPSED_VALUE = 4;
         public static final int VOID_VALUE = 5;
         public static final int CLIENT_CODE_CHANGED_VALUE = 6;
         public static final int CLIENT_TERMINATION_VALUE = 7;
         private final int value;
         private static final Internal.EnumLiteMap<DeactivationReasonOuterClass.DeactivationReason.Values> internalValueMap = new Internal.EnumLiteMap<DeactivationReasonOuterClass.DeactivationReason.Values>() {
            public DeactivationReasonOuterClass.DeactivationReason.Values findValueByNumber(int number) {
               return DeactivationReasonOuterClass.DeactivationReason.Values.forNumber(number);
            }
         };
         private static final DeactivationReasonOuterClass.DeactivationReason.Values[] VALUES = values();

         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         @Deprecated
         public static DeactivationReasonOuterClass.DeactivationReason.Values valueOf(int value) {
            return forNumber(value);
         }

         public static DeactivationReasonOuterClass.DeactivationReason.Values forNumber(int value) {
            switch(value) {
               case 0:
                  return INVALID;
               case 1:
                  return NOT_ELIGIBLE_UPON_REGISTRATION;
               case 2:
                  return DISABLED;
               case 3:
                  return OPTED_OUT;
               case 4:
                  return LAPSED;
               case 5:
                  return VOID;
               case 6:
                  return CLIENT_CODE_CHANGED;
               case 7:
                  return CLIENT_TERMINATION;
               default:
                  return null;
            }
         }

         public static Internal.EnumLiteMap<DeactivationReasonOuterClass.DeactivationReason.Values> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)DeactivationReasonOuterClass.DeactivationReason.getDescriptor().getEnumTypes().get(0);
         }

         public static DeactivationReasonOuterClass.DeactivationReason.Values valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
         }

         private Values(int value) {
            this.value = value;
         }
      }
   }

   public interface DeactivationReasonOrBuilder extends MessageOrBuilder {
   }
}
