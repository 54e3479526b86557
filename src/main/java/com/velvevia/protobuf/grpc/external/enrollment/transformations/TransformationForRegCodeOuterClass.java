package com.velvevia.protobuf.grpc.external.enrollment.transformations;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;

public final class TransformationForRegCodeOuterClass {

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public interface DeleteTransformationForRegCodeResponseOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    ErrorMessageOuterClass.BadRequest getBadRequest();

    ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    DeleteTransformationForRegCodeResponse.ResponseCase getResponseCase();

    boolean hasBadRequest();

    boolean hasProtocolVersion();
  }

  public static final class DeleteTransformationForRegCodeResponse
      extends com.google.protobuf.GeneratedMessageV3
      implements DeleteTransformationForRegCodeResponseOrBuilder {

    private static final long serialVersionUID = 0L;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int BAD_REQUEST_FIELD_NUMBER = 2;
    public int responseCase = 0;
    public Object response;

    public byte memoizedIsInitialized = -1;

    public DeleteTransformationForRegCodeResponse(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
              if (protocolVersion != null) {
                subBuilder = protocolVersion.toBuilder();
              }
              protocolVersion = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(protocolVersion);
                protocolVersion = subBuilder.buildPartial();
              }
              break;
            }
            case 18: {
              ErrorMessageOuterClass.BadRequest.Builder subBuilder = null;
              if (responseCase == 2) {
                subBuilder = ((ErrorMessageOuterClass.BadRequest) response).toBuilder();
              }
              response =
                  input.readMessage(ErrorMessageOuterClass.BadRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ErrorMessageOuterClass.BadRequest) response);
                response = subBuilder.buildPartial();
              }
              responseCase = 2;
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
    public DeleteTransformationForRegCodeResponse() {
    }

    public DeleteTransformationForRegCodeResponse(
        com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return TransformationForRegCodeOuterClass.getDeleteTransformationForRegCodeResponseFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              DeleteTransformationForRegCodeResponse.class, Builder.class);
    }

    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

    @Override
    public ErrorMessageOuterClass.BadRequest getBadRequest() {
      if (responseCase == 2) {
        return (ErrorMessageOuterClass.BadRequest) response;
      }
      return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }
    @Override
    public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
      if (responseCase == 2) {
         return (ErrorMessageOuterClass.BadRequest) response;
       }
       return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws IOException {
      if (protocolVersion != null) {
        output.writeMessage(1, getProtocolVersion());
      }
      if (responseCase == 2) {
        output.writeMessage(2, (ErrorMessageOuterClass.BadRequest) response);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (protocolVersion != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getProtocolVersion());
      }
      if (responseCase == 2) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, (ErrorMessageOuterClass.BadRequest) response);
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
      if (!(obj instanceof DeleteTransformationForRegCodeResponse)) {
        return super.equals(obj);
      }
      DeleteTransformationForRegCodeResponse other = (DeleteTransformationForRegCodeResponse) obj;

      if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
      if (hasProtocolVersion()) {
        if (!getProtocolVersion()
            .equals(other.getProtocolVersion())) return false;
      }
      if (!getResponseCase().equals(other.getResponseCase())) return false;
      switch (responseCase) {
        case 2:
          if (!getBadRequest()
              .equals(other.getBadRequest())) return false;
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
      if (hasProtocolVersion()) {
        hash = (37 * hash) + PROTOCOL_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getProtocolVersion().hashCode();
      }
      switch (responseCase) {
        case 2:
          hash = (37 * hash) + BAD_REQUEST_FIELD_NUMBER;
          hash = (53 * hash) + getBadRequest().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static DeleteTransformationForRegCodeResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeleteTransformationForRegCodeResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeleteTransformationForRegCodeResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeleteTransformationForRegCodeResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeleteTransformationForRegCodeResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeleteTransformationForRegCodeResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeleteTransformationForRegCodeResponse parseFrom(java.io.InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static DeleteTransformationForRegCodeResponse parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static DeleteTransformationForRegCodeResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeleteTransformationForRegCodeResponse prototype) {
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

    @Override
    public DeleteTransformationForRegCodeResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final DeleteTransformationForRegCodeResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DeleteTransformationForRegCodeResponse();
    }

    public static final com.google.protobuf.Parser<DeleteTransformationForRegCodeResponse> PARSER =
        new com.google.protobuf.AbstractParser<DeleteTransformationForRegCodeResponse>() {
      @Override
      public DeleteTransformationForRegCodeResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DeleteTransformationForRegCodeResponse(input, extensionRegistry);
      }
    };

  }

  public static com.google.protobuf.Descriptors.Descriptor
    getTransformationForRegCodeDescriptor() {
    return deleteRequestDescriptor;
  }
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      transformationForRegCodeFieldAccessorTable;
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    getTransformationForRegCodeFieldAccessorTable() {
    return transformationForRegCodeFieldAccessorTable;
  }
  public static com.google.protobuf.Descriptors.Descriptor
    getDeleteTransformationForRegCodeResponseDescriptor() {
    return deleteTransformationForRegCodeResponseDescriptor;
  }
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      deleteTransformationForRegCodeResponseFieldAccessorTable;
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    getDeleteTransformationForRegCodeResponseFieldAccessorTable() {
    return deleteTransformationForRegCodeResponseFieldAccessorTable;
  }


  public static com.google.protobuf.Descriptors.Descriptor
    getCreateTransformationForRegCodeRequestDescriptor() {
    return transformationsForRegCodeDescriptor;
  }
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      auxiliaryAccessorTable1;
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    getCreateTransformationForRegCodeRequestFieldAccessorTable() {
    return auxiliaryAccessorTable1;
  }
  public static com.google.protobuf.Descriptors.Descriptor
    getCreateTransformationForRegCodeResponseDescriptor() {
    return transformationDescriptor;
  }
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      auxiliaryAccessorTable2;
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    getCreateTransformationForRegCodeResponseFieldAccessorTable() {
    return auxiliaryAccessorTable2;
  }
  public static com.google.protobuf.Descriptors.Descriptor
    getListTransformationForRegCodeRequestDescriptor() {
    return regCodeDescriptor;
  }
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      auxiliaryAccessorTable3;
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    getListTransformationForRegCodeRequestFieldAccessorTable() {
    return auxiliaryAccessorTable3;
  }
  public static com.google.protobuf.Descriptors.Descriptor
    getListTransformationForRegCodeResponseDescriptor() {
    return auxiliaryDescriptor3;
  }
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      auxiliaryAccessorTable4;
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    getListTransformationForRegCodeResponseFieldAccessorTable() {
    return auxiliaryAccessorTable4;
  }
  public static com.google.protobuf.Descriptors.Descriptor
    getListTransformationsForRegCodeDescriptor() {
    return auxiliaryDescriptor4;
  }
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      auxiliaryAccessorTable5;
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    getListTransformationsForRegCodeFieldAccessorTable() {
    return auxiliaryAccessorTable5;
  }
  public static com.google.protobuf.Descriptors.Descriptor
    getDeleteTransformationForRegCodeRequestDescriptor() {
    return deleteTransformationForRegCodeRequestDescriptor;
  }
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      deleteTransformationForRegCodeRequestFieldAccessorTable;
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    getDeleteTransformationForRegCodeRequestFieldAccessorTable() {
    return deleteTransformationForRegCodeRequestFieldAccessorTable;
  }
  public static com.google.protobuf.Descriptors.Descriptor
    getDeleteTransformationsForRegCodeDescriptor() {
    return transformationDescriptor2;
  }
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      deleteTransformationsForRegCodeFieldAccessorTable;
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    getDeleteTransformationsForRegCodeFieldAccessorTable() {
    return deleteTransformationsForRegCodeFieldAccessorTable;
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  public final static com.google.protobuf.Descriptors.Descriptor
    deleteRequestDescriptor;
  public final static com.google.protobuf.Descriptors.Descriptor
    deleteTransformationForRegCodeResponseDescriptor;
  public final static com.google.protobuf.Descriptors.Descriptor
    deleteTransformationForRegCodeRequestDescriptor;
  public final static com.google.protobuf.Descriptors.Descriptor
    transformationsForRegCodeDescriptor;
  public final static com.google.protobuf.Descriptors.Descriptor
    transformationDescriptor;
  public final static com.google.protobuf.Descriptors.Descriptor
    regCodeDescriptor;
  public final static com.google.protobuf.Descriptors.Descriptor
    auxiliaryDescriptor3;
  public final static com.google.protobuf.Descriptors.Descriptor
    auxiliaryDescriptor4;
  public final static com.google.protobuf.Descriptors.Descriptor
    transformationDescriptor2;

  static {
    String[] descriptorData = {
      "\n\134velvevia/protobuf/grpc/external/enrollment/transformations/transformation_for_reg_code.proto\u0012>com.velvevia.protobuf.grpc.external.enrollment.transformations\u001a3livongo/protobuf/common/types/protocolVersion.proto\u001a6velvevia/protobuf/common/types/absoluteTimestamp.proto\u001aDlivongo/protobuf/grpc/external/enrollment/common/error_message.proto\u001aYlivongo/protobuf/grpc/external/enrollment/transformations/transformation_definition.proto\u001a\u001bgoogle/protobuf/empty.proto\"\u00ef\u0002\n\u0018TransformationForRegCode\u0012\u0010\n\bpriority\u0018\u0001 \u0001(\u0005\u0012\u001b\n\u0013transformation_name\u0018\u0002 \u0001(\t\u0012\u0010\n\breg_code\u0018\u0003 \u0001(\t\u0012{\n\u0019transformation_definition\u0018\u0004 \u0001(\u000b2X.com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationDefinition\u0012I\n\ncreated_ts\u0018\u0005 \u0001(\u000b25.com.velvevia.protobuf.common.types.AbsoluteTimestamp\u0012J\n\u000bdisabled_ts\u0018\u0006 \u0001(\u000b25.com.velvevia.protobuf.common.types.AbsoluteTimestamp\"\u00b8\u0001\n%CreateTransformationForRegCodeRequest\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000b23.com.velvevia.protobuf.common.types.ProtocolVersion\u0012\u0010\n\bpriority\u0018\u0002 \u0001(\u0005\u0012\u001b\n\u0013transformation_name\u0018\u0003 \u0001(\t\u0012\u0011\n\treg_codes\u0018\u0004 \u0003(\t\"\u00dd\u0001\n&CreateTransformationForRegCodeResponse\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000b23.com.velvevia.protobuf.common.types.ProtocolVersion\u0012X\n\u000bbad_request\u0018\u0002 \u0001(\u000b2A.com.velvevia.protobuf.grpc.external.enrollment.common.BadRequestH\0B\n\n\bresponse\"\u0086\u0001\n#ListTransformationForRegCodeRequest\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000b23.com.velvevia.protobuf.common.types.ProtocolVersion\u0012\u0010\n\breg_code\u0018\u0002 \u0001(\t\"\u00a2\u0004\n$ListTransformationForRegCodeResponse\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000b23.com.velvevia.protobuf.common.types.ProtocolVersion\u0012\u00a6\u0001\n\u001ctransformations_for_reg_code\u0018\u0002 \u0001(\u000b2~.com.velvevia.protobuf.grpc.external.enrollment.transformations.ListTransformationForRegCodeResponse.TransformationsForRegCodeH\0\u0012X\n\u000bbad_request\u0018\u0003 \u0001(\u000b2A.com.velvevia.protobuf.grpc.external.enrollment.common.BadRequestH\0\u001a\u009b\u0001\n\u0019TransformationsForRegCode\u0012~\n\u001ctransformations_for_reg_code\u0018\u0001 \u0003(\u000b2X.com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeB\n\n\bresponse\"\u009d\u0003\n%DeleteTransformationForRegCodeRequest\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000b23.com.velvevia.protobuf.common.types.ProtocolVersion\u0012\u0010\n\breg_code\u0018\u0002 \u0001(\t\u0012\u00a7\u0001\n\u001ctransformations_for_reg_code\u0018\u0003 \u0001(\u000b2\u007f.com.velvevia.protobuf.grpc.external.enrollment.transformations.DeleteTransformationForRegCodeRequest.TransformationsForRegCodeH\0\u0012%\n\u0003all\u0018\u0004 \u0001(\u000b2\u0016.google.protobuf.EmptyH\0\u001a8\n\u0019TransformationsForRegCode\u0012\u001b\n\u0013transformation_name\u0018\u0001 \u0003(\tB\b\n\u0006target\"\u00dd\u0001\n&DeleteTransformationForRegCodeResponse\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000b23.com.velvevia.protobuf.common.types.ProtocolVersion\u0012X\n\u000bbad_request\u0018\u0002 \u0001(\u000b2A.com.velvevia.protobuf.grpc.external.enrollment.common.BadRequestH\0B\n\n\bresponseb\u0006proto3"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          ProtocolVersionOuterClass.getDescriptor(),
          AbsoluteTimestampOuterClass.getDescriptor(),
          ErrorMessageOuterClass.getDescriptor(),
          TransformationDefinitionOuterClass.getDescriptor(),
          EmptyProto.getDescriptor(),
        });
    deleteRequestDescriptor =
      getDescriptor().getMessageTypes().get(0);
    transformationForRegCodeFieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      deleteRequestDescriptor,
      new String[] { "Priority", "TransformationName", "RegCode", "TransformationDefinition", "CreatedTs", "DisabledTs" });
    deleteTransformationForRegCodeResponseDescriptor =
      getDescriptor().getMessageTypes().get(6);
    deleteTransformationForRegCodeResponseFieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      deleteTransformationForRegCodeResponseDescriptor,
      new String[] { "ProtocolVersion", "BadRequest", "Response", });
    transformationsForRegCodeDescriptor =
      getDescriptor().getMessageTypes().get(1);
    auxiliaryAccessorTable1 = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      transformationsForRegCodeDescriptor,
      new String[] { "ProtocolVersion", "Priority", "TransformationName", "RegCodes", });
    transformationDescriptor =
      getDescriptor().getMessageTypes().get(2);
    auxiliaryAccessorTable2 = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      transformationDescriptor,
      new String[] { "ProtocolVersion", "BadRequest", "Response", });
    regCodeDescriptor =
      getDescriptor().getMessageTypes().get(3);
    auxiliaryAccessorTable3 = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      regCodeDescriptor,
      new String[] { "ProtocolVersion", "RegCode", });
    auxiliaryDescriptor3 =
      getDescriptor().getMessageTypes().get(4);
    auxiliaryAccessorTable4 = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      auxiliaryDescriptor3,
      new String[] { "ProtocolVersion", "TransformationsForRegCode", "BadRequest", "Response", });
    auxiliaryDescriptor4 =
      auxiliaryDescriptor3.getNestedTypes().get(0);
    auxiliaryAccessorTable5 = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      auxiliaryDescriptor4,
      new String[] { "TransformationsForRegCode", });
    deleteTransformationForRegCodeRequestDescriptor =
      getDescriptor().getMessageTypes().get(5);
    deleteTransformationForRegCodeRequestFieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      deleteTransformationForRegCodeRequestDescriptor,
      new String[] { "ProtocolVersion", "RegCode", "TransformationsForRegCode", "All", "Target", });
    transformationDescriptor2 =
      deleteTransformationForRegCodeRequestDescriptor.getNestedTypes().get(0);
    deleteTransformationsForRegCodeFieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      transformationDescriptor2,
      new String[] { "TransformationName", });
    ProtocolVersionOuterClass.getDescriptor();
    AbsoluteTimestampOuterClass.getDescriptor();
    ErrorMessageOuterClass.getDescriptor();
    TransformationDefinitionOuterClass.getDescriptor();
    EmptyProto.getDescriptor();
  }
}
