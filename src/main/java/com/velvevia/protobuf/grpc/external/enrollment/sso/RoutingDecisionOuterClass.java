package com.velvevia.protobuf.grpc.external.enrollment.sso;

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

public final class RoutingDecisionOuterClass {

  public static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      new String[] {"\nDlivongo/protobuf/grpc/external/enrollment/sso/routing_decision.proto\u00121com.livongo.protobuf.grpc.external.enrollment.sso\"\u009a\u0001\n\u000fRoutingDecision\"\u0086\u0001\n\u0006Values\u0012\u000b\n\u0007INVALID\u0010\0\u0012\u0018\n\u0014AUTHENTICATED_MEMBER\u0010\u0001\u0012\u0013\n\u000fEXISTING_MEMBER\u0010\u0002\u0012\u0014\n\u0010KNOWN_REGISTRANT\u0010\u0003\u0012\u0012\n\u000eNEW_REGISTRANT\u0010\u0004\u0012\u0016\n\u0012DEACTIVATED_MEMBER\u0010\u0005b\u0006proto3"},
      new Descriptors.FileDescriptor[0]);

  public static final Descriptors.Descriptor internal_static_velvevia_protobuf_grpc_external_enrollment_sso_RoutingDecision_descriptor =
      getDescriptor().getMessageTypes().get(0);

  public static final GeneratedMessageV3.FieldAccessorTable internal_static_velvevia_protobuf_grpc_external_enrollment_sso_RoutingDecision_fieldAccessorTable;

  static {
    internal_static_velvevia_protobuf_grpc_external_enrollment_sso_RoutingDecision_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_velvevia_protobuf_grpc_external_enrollment_sso_RoutingDecision_descriptor,
            new String[] {});
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingDecision}
   */
  public static final class RoutingDecision extends
      GeneratedMessageV3 implements
      RoutingDecisionOrBuilder {
    private static final long serialVersionUID = 0L;

    public RoutingDecision(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingDecision}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        RoutingDecisionOrBuilder {
      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          // No nested message fields to initialize.
        }
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return RoutingDecisionOuterClass.internal_static_velvevia_protobuf_grpc_external_enrollment_sso_RoutingDecision_descriptor;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return RoutingDecisionOuterClass.internal_static_velvevia_protobuf_grpc_external_enrollment_sso_RoutingDecision_descriptor;
      }

      @Override
      public RoutingDecision getDefaultInstanceForType() {
        return RoutingDecision.getDefaultInstance();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RoutingDecisionOuterClass.internal_static_velvevia_protobuf_grpc_external_enrollment_sso_RoutingDecision_fieldAccessorTable.ensureFieldAccessorsInitialized(RoutingDecision.class, Builder.class);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder clear() {
        super.clear();
        return this;
      }

      @Override
      public RoutingDecision build() {
        RoutingDecision result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public RoutingDecision buildPartial() {
        RoutingDecision result = new RoutingDecision(this);
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return  (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return  (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return  (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return  (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index,
          Object value) {
        return  (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return  (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        if  (other instanceof RoutingDecision) {
          return mergeFrom((RoutingDecision)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RoutingDecision other) {
        if (other == RoutingDecision.getDefaultInstance()) {
          return this;
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        RoutingDecision parsedMessage = null;
        try {
          parsedMessage = (RoutingDecision)RoutingDecision.getParserInstance().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RoutingDecision)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    @Override
    public RoutingDecision getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static Builder newBuilder(RoutingDecision prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    @Override
    public Builder toBuilder() {
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    public static Parser<RoutingDecision> parser() {
      return parser;
    }

    public static Parser getParserInstance() {
      return parser;
    }

    @Override
    public Parser<RoutingDecision> getParserForType() {
      return parser;
    }

    public static final RoutingDecision defaultInstance = new RoutingDecision();

    public static final Parser<RoutingDecision> parser = new AbstractParser<RoutingDecision>() {
      @Override
      public RoutingDecision parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException{
        return new RoutingDecision(input, extensionRegistry);
      }
    };

    public static RoutingDecision getDefaultInstance(
        ) {
      return defaultInstance;
    }

    public static RoutingDecision parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static RoutingDecision parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static RoutingDecision parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static RoutingDecision parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static RoutingDecision parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static RoutingDecision parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static RoutingDecision parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static RoutingDecision parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static RoutingDecision parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
    }

    public static RoutingDecision parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
    }

    public static RoutingDecision parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static RoutingDecision parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RoutingDecisionOuterClass.internal_static_velvevia_protobuf_grpc_external_enrollment_sso_RoutingDecision_fieldAccessorTable.ensureFieldAccessorsInitialized(RoutingDecision.class, RoutingDecision.Builder.class);
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return RoutingDecisionOuterClass.internal_static_velvevia_protobuf_grpc_external_enrollment_sso_RoutingDecision_descriptor;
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
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof RoutingDecision)) {
        return super.equals(obj);
      }
      RoutingDecision other = (RoutingDecision) obj;
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = (getDescriptor().hashCode() + 779) * 29;
      memoizedHashCode = unknownFields.hashCode() + hash;
      return memoizedHashCode;
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new RoutingDecision();
    }

    @Override
    public final UnknownFieldSet getUnknownFields(
        ) {
      return this.unknownFields;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      this.unknownFields.writeTo(output);
    }

    public static UnknownFieldSet unknownFieldsOf(
        RoutingDecision message) {
      return message.unknownFields;
    }

    public RoutingDecision() {}

    public RoutingDecision(CodedInputStream stream,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = stream.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(stream, builder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException exception) {
        throw exception.setUnfinishedMessage(this);
      } catch (IOException exception) {
        throw new InvalidProtocolBufferException(exception)
            .setUnfinishedMessage(this);
      } finally {
        this.unknownFields = builder.build();
        makeExtensionsImmutable();
      }
    }


    public enum Values
        implements ProtocolMessageEnum {
      /**
       * <code>INVALID = 0;</code>
       */
      INVALID(0),
      /**
       * <code>AUTHENTICATED_MEMBER = 1;</code>
       */
      AUTHENTICATED_MEMBER(1),
      /**
       * <code>EXISTING_MEMBER = 2;</code>
       */
      EXISTING_MEMBER(2),
      /**
       * <code>KNOWN_REGISTRANT = 3;</code>
       */
      KNOWN_REGISTRANT(3),
      /**
       * <code>NEW_REGISTRANT = 4;</code>
       */
      NEW_REGISTRANT(4),
      /**
       * <code>DEACTIVATED_MEMBER = 5;</code>
       */
      DEACTIVATED_MEMBER(5),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>INVALID = 0;</code>
       */
      public static final int INVALID_VALUE = 0;
      /**
       * <code>AUTHENTICATED_MEMBER = 1;</code>
       */
      public static final int AUTHENTICATED_MEMBER_VALUE = 1;
      /**
       * <code>EXISTING_MEMBER = 2;</code>
       */
      public static final int EXISTING_MEMBER_VALUE = 2;
      /**
       * <code>KNOWN_REGISTRANT = 3;</code>
       */
      public static final int KNOWN_REGISTRANT_VALUE = 3;
      /**
       * <code>NEW_REGISTRANT = 4;</code>
       */
      public static final int NEW_REGISTRANT_VALUE = 4;
      /**
       * <code>DEACTIVATED_MEMBER = 5;</code>
       */
      public static final int DEACTIVATED_MEMBER_VALUE = 5;

      @Deprecated
      public static Values valueOf(
          int value) {
        return forNumber(value);
      }

      public static Values forNumber(
          int value) {
        switch (value) {
          case 0:
            return INVALID;
          case 1:
            return AUTHENTICATED_MEMBER;
          case 2:
            return EXISTING_MEMBER;
          case 3:
            return KNOWN_REGISTRANT;
          case 4:
            return NEW_REGISTRANT;
          case 5:
            return DEACTIVATED_MEMBER;
          default:
                return null;
        }
      }

      private static final Internal.EnumLiteMap <Values> internalValueMap =
          new Internal.EnumLiteMap<Values>() {
            @Override
            public Values findValueByNumber(
                int number) {
              return  Values.forNumber(number);
            }
          }
          ;

      public static Internal.EnumLiteMap <Values>  internalGetValueMap(
          ) {
        return internalValueMap;
      }

      @Override
      public final int getNumber(
          ) {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      private Values(
          int value) {
        this.value = value;
      }

      @Override
      public final Descriptors.EnumDescriptor getDescriptorForType(
          ) {
        return getDescriptor();
      }

      public static final Descriptors.EnumDescriptor getDescriptor(
          ) {
        return RoutingDecision.getDescriptor().getEnumTypes().get(0);
      }

      private static final Values[] VALUES = values();

      public static Values valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return  VALUES[desc.getIndex()];
      }

      @Override
      public final Descriptors.EnumValueDescriptor getValueDescriptor(
          ) {
        return getDescriptor().getValues().get(ordinal());
      }

      private final int value;
    }

    public byte memoizedIsInitialized = -1;
  }

  public interface RoutingDecisionOrBuilder extends
      MessageOrBuilder {
  }
}
