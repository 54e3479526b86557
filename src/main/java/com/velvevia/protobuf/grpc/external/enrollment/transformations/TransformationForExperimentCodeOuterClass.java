package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TransformationForExperimentCodeOuterClass {

  public interface DeleteTransformationForExperimentCodeResponseOrBuilder extends
      MessageOrBuilder {

    boolean hasProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    boolean hasBadRequest();

    ErrorMessageOuterClass.BadRequest getBadRequest();

    ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    public DeleteTransformationForExperimentCodeResponse.ResponseCase getResponseCase();
  }

  public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      new String[]{
          "\nblivongo/protobuf/grpc/external/enrollment/transfor"
              + "mations/transformation_for_experiment_code.prot"
              + "o\u0012>com.velvevia.protobuf.grpc.external.enroll"
              + "ment.transformations\u001a3livongo/protobuf/com"
              + "mon/types/protocolVersion.proto\u001aDlivongo/p"
              + "rotobuf/grpc/external/enrollment/common/error_"
              + "message.proto\u001a6velvevia/protobuf/common/typ"
              + "es/absoluteTimestamp.proto\u001aYlivongo/proto"
              + "buf/grpc/external/enrollment/transformations/"
              + "transformation_definition.proto\u001a\u001bgoogle/"
              + "protobuf/empty.proto\"\u00A9\u0003\n\u001FTransformation"
              +
              "ForExperimentCode\u0012\u0010\n\bpriority\u0018\u0001 \u0001("
              + "\u0005\u0012\u001B\n\u0013transformation_name\u0018\u0002 \u0001(\t\u0012\u0017\n"
              + "\u000Fexperiment_code\u0018\u0003 \u0001(\t\u0012z\n\u0019transf"
              + "ormation_definition\u0018\u0004 \u0001(\u000B2W.com.liv"
              + "ongo.protobuf.grpc.external.enrollment.trans"
              + "formations.TransformationDefinition\u0012I\n\nc"
              +
              "reated_ts\u0018\u0005 \u0001(\u000B25.com.velvevia.proto"
              + "buf.common.types.AbsoluteTimestamp\u0012J\n\u000B"
              +
              "disabled_ts\u0018\u0006 \u0001(\u000B25.com.velvevia.prot"
              + "obuf.common.types.AbsoluteTimestamp\u0012+\n#a"
              + "pply_after_reg_code_transformation\u0018\u0007 \u0001("
              + "\b\"\u00F3\u0001\n,CreateTransformationForExperimentCo"
              +
              "deRequest\u0012M\n\u0010protocol_version\u0018\u0001 \u0001"
              + "(\u000B23.com.velvevia.protobuf.common.types.Pr"
              + "otocolVersion\u0012\u0010\n\bpriority\u0018\u0002 \u0001(\u0005"
              + "\u0012\u001B\n\u0013transformation_name\u0018\u0003 \u0001(\t\u0012"
              + "\u0018\n\u0010experiment_codes\u0018\u0004 \u0003(\t\u0012+\n"
              + "#apply_after_reg_code_transformation\u0018"
              + "\u0005 \u0001(\b\"\u00E4\u0001\n-CreateTransformationForExper"
              +
              "imentCodeResponse\u0012M\n\u0010protocol_version\u0018\u0001"
              +
              " \u0001(\u000B23.com.velvevia.protobuf.common.types."
              + "ProtocolVersion\u0012X\n\u000Bbad_request\u0018\u0002 \u0001"
              + "(\u000B2A.com.velvevia.protobuf.grpc.external."
              + "enrollment.common.BadRequestH\u0000B\n\n\bresponse"
              + "\"\u0094\u0001\n*ListTransformationForExperimentCode"
              +
              "Request\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000B"
              + "23.com.velvevia.protobuf.common.types.Protocol"
              + "Version\u0012\u0017\n\u000Fexperiment_code\u0018\u0002 \u0001(\t"
              +
              "\"\u00D2\u0004\n+ListTransformationForExperimentCodeRes"
              + "ponse\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000B"
              + "23.com.velvevia.protobuf.common.types.Protocol"
              + "Version\u0012\u00BB\u0001\n#transformations_for_experi"
              + "ment_code\u0018\u0002 \u0001(\u000B2\u008B\u0001.com.livongo"
              + ".protobuf.grpc.external.enrollment.transfor"
              + "mations.ListTransformationForExperimentCodeR"
              + "esponse.TransformationsForExperimentCodeH\u0000\u0012"
              + "W\n\u000Bbad_request\u0018\u0004 \u0001(\u000B2@.com.livongo.prot"
              + "obuf.grpc.external.enrollment.common.BadRequ"
              + "estH\u0000\u001A\u00B0\u0001\n TransformationsForExperimentCode"
              + "\u0012\u008B\u0001\n\"transformation_for_experiment_code\u0018\u0001 \u0003(\u000B"
              + "2_.com.velvevia.protobuf.grpc.external.enroll"
              + "ment.transformations.TransformationForExperi"
              + "mentCodeB\n\n\bresponse\"\u00C6\u0003\n,DeleteTransformationF"
              +
              "orExperimentCodeRequest\u0012L\n\u0010protocol_versio"
              + "n\u0018\u0001 \u0001(\u000B22.com.livongo.protobuf.common.ty"
              + "pes.ProtocolVersion\u0012\u0017\n\u000Fexperiment_code\u0018"
              + "\u0002 \u0001(\t\u0012\u00BC\u0001\n#transformations_for_experime"
              + "nt_code\u0018\u0003 \u0001(\u000B2\u008C\u0001.com.livongo.protob"
              +
              "uf.grpc.external.enrollment.transformations.D"
              + "eleteTransformationForExperimentCodeRequest."
              + "TransformationsForExperimentCodeH\u0000\u0012%\n\u0003a"
              + "ll\u0018\u0004 \u0001(\u000B2\u0016.google.protobuf.EmptyH\u0000\u001A?"
              + "\n TransformationsForExperimentCode\u0012\u001B"
              + "\n\u0013transformation_name\u0018\u0001 \u0003(\tB\b\n\u0006target\""
              + "\u00E4\u0001\n-DeleteTransformationForExperimentCodeRe"
              + "sponse\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000B2"
              + "3.com.velvevia.protobuf.common.types.Protocol"
              +
              "Version\u0012X\n\u000Bbad_request\u0018\u0002 \u0001(\u000B2A.c"
              + "om.velvevia.protobuf.grpc.external.enrollment"
              + ".common.BadRequestH\u0000B\n\n\bresponseb\u0006proto3"
      },
      new Descriptors.FileDescriptor[]{
          ProtocolVersionOuterClass.getDescriptor(),
          ErrorMessageOuterClass.getDescriptor(),
          AbsoluteTimestampOuterClass.getDescriptor(),
          TransformationDefinitionOuterClass.getDescriptor(),
          EmptyProto.getDescriptor(),
      });
  public static final Descriptors.Descriptor responseDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable transformationForExperimentCodeFieldAccessorTable;
  public static final Descriptors.Descriptor transformationsForExperimentCodeDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable transformationsForExperimentCodeFieldAccessorTable;
  public static final Descriptors.Descriptor badRequestDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable badRequestAccessorTable;
  public static final Descriptors.Descriptor thirdDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable auxiliaryFieldAccessorTable;
  public static final Descriptors.Descriptor protocolVersionDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable accessorTable;
  public static final Descriptors.Descriptor fifthDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fifthFieldAccessorTable;
  public static final Descriptors.Descriptor deleteTransformationForExperimentCodeRequestDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable deleteRequestFieldAccessorTable;
  public static final Descriptors.Descriptor deleteRequestDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable deleteRequestAccessorTable;
  public static final Descriptors.Descriptor deleteTransformationForExperimentCodeResponseDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable deleteResponseFieldAccessorTable;

  public static Descriptors.Descriptor getTransformationForExperimentCodeDescriptor() {
    return responseDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getTransformationForExperimentCodeFieldAccessorTable() {
    return transformationForExperimentCodeFieldAccessorTable;
  }

  public static Descriptors.Descriptor getDeleteTransformationForExperimentCodeResponseDescriptor() {
    return deleteTransformationForExperimentCodeResponseDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getDeleteResponseFieldAccessorTable() {
    return deleteResponseFieldAccessorTable;
  }

  public static Descriptors.Descriptor getCreateTransformationForExperimentCodeRequestDescriptor() {
    return transformationsForExperimentCodeDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getCreateRequestFieldAccessorTable() {
    return transformationsForExperimentCodeFieldAccessorTable;
  }

  public static Descriptors.Descriptor getCreateTransformationForExperimentCodeResponseDescriptor() {
    return badRequestDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getCreateResponseFieldAccessorTable() {
    return badRequestAccessorTable;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  public static Descriptors.Descriptor getListRequestDescriptor() {
    return thirdDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getListRequestFieldAccessorTable() {
    return auxiliaryFieldAccessorTable;
  }

  public static Descriptors.Descriptor getListTransformationForExperimentCodeResponseDescriptor() {
    return protocolVersionDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getAccessorTable() {
    return accessorTable;
  }

  public static Descriptors.Descriptor getListResponseTransformationsForExperimentCodeDescriptor() {
    return fifthDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getListTransformationsFieldAccessorTable() {
    return fifthFieldAccessorTable;
  }

  public static Descriptors.Descriptor getDeleteTransformationForExperimentCodeRequestDescriptor() {
    return deleteTransformationForExperimentCodeRequestDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getDeleteRequestFieldAccessorTable() {
    return deleteRequestFieldAccessorTable;
  }

  public static Descriptors.Descriptor getDeleteRequestTransformationsForExperimentCodeDescriptor() {
    return deleteRequestDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getTransformationNameAccessorTable() {
    return deleteRequestAccessorTable;
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }


  static {
    responseDescriptor = getDescriptor().getMessageTypes().get(0);
    String[] descriptor = new String[]{
        "Priority",
        "TransformationName",
        "ExperimentCode",
        "TransformationDefinition",
        "CreatedTs",
        "DisabledTs",
        "ApplyAfterRegCodeTransformation",
    };
    transformationForExperimentCodeFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(responseDescriptor, descriptor);
    transformationsForExperimentCodeDescriptor = getDescriptor().getMessageTypes().get(1);
    String[] descriptor2 = new String[]{
        "ProtocolVersion",
        "Priority",
        "TransformationName",
        "ExperimentCodes",
        "ApplyAfterRegCodeTransformation",
    };
    transformationsForExperimentCodeFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(transformationsForExperimentCodeDescriptor, descriptor2);
    badRequestDescriptor = getDescriptor().getMessageTypes().get(2);
    String[] descriptor3 = new String[]{
        "ProtocolVersion",
        "BadRequest",
        "Response",
    };
    badRequestAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(badRequestDescriptor, descriptor3);
    thirdDescriptor = getDescriptor().getMessageTypes().get(3);
    String[] descriptor4 = new String[]{
        "ProtocolVersion",
        "ExperimentCode",
    };
    auxiliaryFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(thirdDescriptor, descriptor4);
    protocolVersionDescriptor = getDescriptor().getMessageTypes().get(4);
    String[] descriptor5 = new String[]{
        "ProtocolVersion",
        "TransformationsForExperimentCode",
        "BadRequest",
        "Response",
    };
    accessorTable = new
        GeneratedMessageV3.FieldAccessorTable(protocolVersionDescriptor, descriptor5);
    fifthDescriptor = protocolVersionDescriptor.getNestedTypes().get(0);
    String[] fifthDescriptor = new String[]{
        "TransformationForExperimentCode",
    };
    fifthFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(TransformationForExperimentCodeOuterClass.getListResponseTransformationsForExperimentCodeDescriptor(), fifthDescriptor);
    deleteTransformationForExperimentCodeRequestDescriptor = getDescriptor().getMessageTypes().get(5);
    String[] descriptor6 = new String[]{
        "ProtocolVersion",
        "ExperimentCode",
        "TransformationsForExperimentCode",
        "All",
        "Target",
    };
    deleteRequestFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(deleteTransformationForExperimentCodeRequestDescriptor, descriptor6);
    deleteRequestDescriptor = deleteTransformationForExperimentCodeRequestDescriptor.getNestedTypes().get(0);
    String[] deleteRequestDescriptor = new String[]{
        "TransformationName",
    };
    deleteRequestAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(TransformationForExperimentCodeOuterClass.getDeleteRequestTransformationsForExperimentCodeDescriptor(), deleteRequestDescriptor);
    deleteTransformationForExperimentCodeResponseDescriptor = getDescriptor().getMessageTypes().get(6);
    String[] deleteRespDescriptor = new String[]{
        "ProtocolVersion",
        "BadRequest",
        "Response",
    };
    deleteResponseFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(deleteTransformationForExperimentCodeResponseDescriptor, deleteRespDescriptor);
    ProtocolVersionOuterClass.getDescriptor();
    ErrorMessageOuterClass.getDescriptor();
    AbsoluteTimestampOuterClass.getDescriptor();
    TransformationDefinitionOuterClass.getDescriptor();
    EmptyProto.getDescriptor();
  }

  public static final class DeleteTransformationForExperimentCodeResponse extends
      GeneratedMessageV3 implements
      DeleteTransformationForExperimentCodeResponseOrBuilder {

    private static final long serialVersionUID = 0L;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int BAD_REQUEST_FIELD_NUMBER = 2;
    public static final DeleteTransformationForExperimentCodeResponse
        defaultInstance = new DeleteTransformationForExperimentCodeResponse();

    public static DeleteTransformationForExperimentCodeResponse.Builder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static DeleteTransformationForExperimentCodeResponse parseDelimitedFrom(
        InputStream stream) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, stream);
    }

    public static DeleteTransformationForExperimentCodeResponse parseFrom(
        ByteBuffer data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static DeleteTransformationForExperimentCodeResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof DeleteTransformationForExperimentCodeResponse)) {
        return super.equals(obj);
      }
      DeleteTransformationForExperimentCodeResponse other = (DeleteTransformationForExperimentCodeResponse) obj;

      if (this.hasProtocolVersion() != other.hasProtocolVersion()) {
        return false;
      }
      if (this.hasProtocolVersion()) {
        if (!this.getProtocolVersion().equals(other.getProtocolVersion())) {
          return false;
        }
      }
      if (!this.getResponseCase().equals(other.getResponseCase())) {
        return false;
      }
      switch (responseCase) {
        case 2:
          if (!this.getBadRequest().equals(other.getBadRequest())) {
            return false;
          }
          break;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    public static final Parser<DeleteTransformationForExperimentCodeResponse>
        parser = new AbstractParser<DeleteTransformationForExperimentCodeResponse>() {
      @Override
      public DeleteTransformationForExperimentCodeResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new DeleteTransformationForExperimentCodeResponse(input, extensionRegistry);
      }
    };
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
    // Number of the field set in the "response" oneof, 0 when none is set.
    public int responseCase = 0;
    public Object response_;
    public byte memoizedIsInitialized = -1;

    @Override
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (this.hasProtocolVersion()) {
        hash = (37 * hash) + PROTOCOL_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + this.getProtocolVersion().hashCode();
      }
      switch (responseCase) {
        case 2:
          hash = (37 * hash) + BAD_REQUEST_FIELD_NUMBER;
          hash = (53 * hash) + getBadRequest().hashCode();
          break;
      }
      hash = (29 * hash) + unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    @Override
    public DeleteTransformationForExperimentCodeResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public DeleteTransformationForExperimentCodeResponse.Builder toBuilder() {
      return (this == defaultInstance) ?
          new Builder() :
          (new Builder()).mergeFrom(this);
    }

    public static DeleteTransformationForExperimentCodeResponse.Builder newBuilder(
        DeleteTransformationForExperimentCodeResponse prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return TransformationForExperimentCodeOuterClass.getDeleteResponseFieldAccessorTable()
          .ensureFieldAccessorsInitialized(DeleteTransformationForExperimentCodeResponse.class,
              Builder.class);
    }

    public DeleteTransformationForExperimentCodeResponse() {
    }

    // Reads fields until the end of the stream or an unparseable tag.
    public DeleteTransformationForExperimentCodeResponse(CodedInputStream input,
        ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
      this();
      extensions.getClass();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean finished = false;
      try {
        while (!finished) {
          int tag = input.readTag();
          if (tag == 0) {
            finished = true;
            continue;
          }
          ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder;
          ErrorMessageOuterClass.BadRequest.Builder subBuilder2;
          switch (tag) {
            case 10: // protocol_version, field 1
              subBuilder = null;
              if (this.protocolVersion_ != null) {
                subBuilder = this.protocolVersion_.toBuilder();
              }
              this.protocolVersion_ = input
                  .readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensions);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.protocolVersion_);
                this.protocolVersion_ = subBuilder.buildPartial();
              }
              break;
            case 18: // bad_request, field 2
              subBuilder2 = null;
              if (this.responseCase == 2) {
                subBuilder2 = ((ErrorMessageOuterClass.BadRequest) this.response_).toBuilder();
              }
              this.response_ = input
                  .readMessage(ErrorMessageOuterClass.BadRequest.parser(), extensions);
              if (subBuilder2 != null) {
                subBuilder2.mergeFrom((ErrorMessageOuterClass.BadRequest) this.response_);
                this.response_ = subBuilder2.buildPartial();
              }
              this.responseCase = 2;
              break;
            default:
              if (parseUnknownField(input, unknownFieldsBuilder, extensions, tag)) {
                continue;
              }
              finished = true;
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (this.protocolVersion_ != null) {
        size += CodedOutputStream.computeMessageSize(PROTOCOL_VERSION_FIELD_NUMBER,
            this.getProtocolVersion());
      }
      if (this.responseCase == 2) {
        size += CodedOutputStream
            .computeMessageSize(BAD_REQUEST_FIELD_NUMBER,
                (ErrorMessageOuterClass.BadRequest) this.response_);
      }
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    @Override
    public ErrorMessageOuterClass.BadRequest getBadRequest() {
      if (this.responseCase == 2) {
        return (ErrorMessageOuterClass.BadRequest) this.response_;
      }
      return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }

    @Override
    public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
      if (this.responseCase == 2) {
        return (ErrorMessageOuterClass.BadRequest) this.response_;
      }
      return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (this.protocolVersion_ != null) {
        output.writeMessage(PROTOCOL_VERSION_FIELD_NUMBER, this.getProtocolVersion());
      }
      if (this.responseCase == 2) {
        output.writeMessage(BAD_REQUEST_FIELD_NUMBER,
            (ErrorMessageOuterClass.BadRequest) this.response_);
      }
      this.unknownFields.writeTo(output);
    }

    @Override
    public DeleteTransformationForExperimentCodeResponse.Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public DeleteTransformationForExperimentCodeResponse.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    public static DeleteTransformationForExperimentCodeResponse parseFrom(
        ByteString data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static DeleteTransformationForExperimentCodeResponse parseFrom(
        byte[] data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static DeleteTransformationForExperimentCodeResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static DeleteTransformationForExperimentCodeResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static DeleteTransformationForExperimentCodeResponse parseFrom(
        InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static DeleteTransformationForExperimentCodeResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
    }

    public DeleteTransformationForExperimentCodeResponse(
        GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
  }
}
