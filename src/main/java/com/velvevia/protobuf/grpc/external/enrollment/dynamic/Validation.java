package com.velvevia.protobuf.grpc.external.enrollment.dynamic;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.authentication.Authentication;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.QuestionIds;
import com.velvevia.protobuf.grpc.external.enrollment.common.ValidationErrors;
import com.velvevia.protobuf.grpc.external.enrollment.questions.AnswerOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Validation {
  public static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\nBlivongo/protobuf/grpc/external/enrollment/dynamic/validation.proto\u00126com.velvevia.protobuf.grpc.external.enrollment.dynamic\u001aMlivongo/protobuf/grpc/external/enrollment/authentication/authentication.proto\u001aIvelvevia/protobuf/grpc/external/enrollment/common/validation_errors.proto\u001aClivongo/protobuf/grpc/external/enrollment/common/question_ids.proto\u001a3livongo/protobuf/common/types/protocolVersion.proto\u001aAvelvevia/protobuf/grpc/external/enrollment/questions/answer.proto\u001aDlivongo/protobuf/grpc/external/enrollment/common/error_message.proto\"\u0096\u0002\n\u0011ValidationRequest\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000b23.com.velvevia.protobuf.common.types.ProtocolVersion\u0012`\n\faccess_token\u0018\u0002 \u0001(\u000b2J.com.velvevia.protobuf.grpc.external.enrollment.authentication.AccessToken\u0012P\n\u0006answer\u0018\u0003 \u0001(\u000b2@.com.velvevia.protobuf.grpc.external.enrollment.questions.Answer\"\u00c7\u0001\n\u0010ValidationResult\u0012V\n\u000bquestion_id\u0018\u0001 \u0001(\u000b2A.com.velvevia.protobuf.grpc.external.enrollment.common.QuestionId\u0012[\n\u000berror_types\u0018\u0002 \u0003(\u000b2F.com.velvevia.protobuf.grpc.external.enrollment.common.ValidationError\"\u00b0\u0002\n\u0012ValidationResponse\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000b23.com.velvevia.protobuf.common.types.ProtocolVersion\u0012e\n\u0011validation_result\u0018\u0003 \u0001(\u000b2H.com.velvevia.protobuf.grpc.external.enrollment.dynamic.ValidationResultH\u0000\u0012X\n\u000bbad_request\u0018\u0004 \u0001(\u000b2A.com.velvevia.protobuf.grpc.external.enrollment.common.BadRequestH\u0000B\n\n\bresponseb\u0006proto3"}, new Descriptors.FileDescriptor[]{Authentication.getDescriptor(), ValidationErrors.getDescriptor(), QuestionIds.getDescriptor(), ProtocolVersionOuterClass.getDescriptor(), AnswerOuterClass.getDescriptor(), ErrorMessageOuterClass.getDescriptor()});
  public static final Descriptors.Descriptor validationRequestDescriptor = getDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable validationRequestAccessorTable;
  public static final Descriptors.Descriptor validationResultDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable validationResultAccessorTable;
  public static final Descriptors.Descriptor validationResponseDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable validationResponseAccessorTable;

  static {
    validationRequestAccessorTable = new GeneratedMessageV3.FieldAccessorTable(validationRequestDescriptor, new String[]{"ProtocolVersion", "AccessToken", "Answer"});
    validationResultDescriptor = getDescriptor().getMessageTypes().get(1);
    validationResultAccessorTable = new GeneratedMessageV3.FieldAccessorTable(validationResultDescriptor, new String[]{"QuestionId", "ErrorTypes"});
    validationResponseDescriptor = getDescriptor().getMessageTypes().get(2);
    validationResponseAccessorTable = new GeneratedMessageV3.FieldAccessorTable(validationResponseDescriptor, new String[]{"ProtocolVersion", "ValidationResult", "BadRequest", "Response"});
    Authentication.getDescriptor();
    ValidationErrors.getDescriptor();
    QuestionIds.getDescriptor();
    ProtocolVersionOuterClass.getDescriptor();
    AnswerOuterClass.getDescriptor();
    ErrorMessageOuterClass.getDescriptor();
  }

  public static Descriptors.Descriptor getValidationRequestDescriptor() {
    return validationRequestDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getValidationRequestAccessorTable() {
    return validationRequestAccessorTable;
  }

  public static Descriptors.Descriptor getValidationResultDescriptor() {
    return validationResultDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getValidationResultAccessorTable() {
    return validationResultAccessorTable;
  }

  public static Descriptors.Descriptor getValidationResponseDescriptor() {
    return validationResponseDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getValidationResponseAccessorTable() {
    return validationResponseAccessorTable;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public interface ValidationResponseOrBuilder extends MessageOrBuilder {
    boolean hasProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    boolean hasValidationResult();

    ValidationResult getValidationResult();

    ValidationResultOrBuilder getValidationResultOrBuilder();

    boolean hasBadRequest();

    ErrorMessageOuterClass.BadRequest getBadRequest();

    ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    ValidationResponse.ResponseCase getResponseCase();
  }

  public static final class ValidationResponse extends GeneratedMessageV3 implements ValidationResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    public int responseCase_ = 0;
    public byte memoizedIsInitialized = -1;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
    public static final int VALIDATION_RESULT_FIELD_NUMBER = 3;
    public static final int BAD_REQUEST_FIELD_NUMBER = 4;
    public Object response;
    public static final ValidationResponse DEFAULT_INSTANCE = new ValidationResponse();
    public static final Parser<ValidationResponse> PARSER = new AbstractParser<ValidationResponse>() {
      public ValidationResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new ValidationResponse(input, extensionRegistry);
      }
    };

    public ValidationResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public ValidationResponse() {
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ValidationResponse();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public ValidationResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if(extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        try {
          boolean done = false;

          while(!done) {
            int tag = input.readTag();
            ProtocolVersionOuterClass.ProtocolVersion.Builder protocolVersionBuilder;
            ValidationResult.Builder validationResultBuilder;
            ErrorMessageOuterClass.BadRequest.Builder badRequestBuilder;
            switch(tag) {
              case 0:
                done = true;
                break;
              case 10:
                protocolVersionBuilder = null;
                if(this.protocolVersion != null) {
                  protocolVersionBuilder = this.protocolVersion.toBuilder();
                }

                this.protocolVersion = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                if(protocolVersionBuilder != null) {
                  protocolVersionBuilder.mergeFrom(this.protocolVersion);
                  this.protocolVersion = protocolVersionBuilder.buildPartial();
                }
                break;
              case 26:
                validationResultBuilder = null;
                if(this.responseCase_ == 3) {
                  validationResultBuilder = ((ValidationResult)this.response).toBuilder();
                }

                this.response = input.readMessage(ValidationResult.parser(), extensionRegistry);
                if(validationResultBuilder != null) {
                  validationResultBuilder.mergeFrom((ValidationResult)this.response);
                  this.response = validationResultBuilder.buildPartial();
                }

                this.responseCase_ = 3;
                break;
              case 34:
                badRequestBuilder = null;
                if(this.responseCase_ == 4) {
                  badRequestBuilder = ((ErrorMessageOuterClass.BadRequest)this.response).toBuilder();
                }

                this.response = input.readMessage(ErrorMessageOuterClass.BadRequest.parser(), extensionRegistry);
                if(badRequestBuilder != null) {
                  badRequestBuilder.mergeFrom((ErrorMessageOuterClass.BadRequest)this.response);
                  this.response = badRequestBuilder.buildPartial();
                }

                this.responseCase_ = 4;
                break;
              default:
                if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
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
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return Validation.getValidationResponseDescriptor();
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
      return Validation.getValidationResponseAccessorTable().ensureFieldAccessorsInitialized(ValidationResponse.class, ValidationResponse.Builder.class);
    }

    public ResponseCase getResponseCase() {
      return ResponseCase.forNumber(this.responseCase_);
    }

    public boolean hasProtocolVersion() {
      return this.protocolVersion != null;
    }

    public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
      return this.protocolVersion == null?ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance():this.protocolVersion;
    }

    public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
      return this.getProtocolVersion();
    }

    public boolean hasValidationResult() {
      return this.responseCase_ == 3;
    }

    public ValidationResult getValidationResult() {
      return this.responseCase_ == 3?(ValidationResult)this.response:ValidationResult.getDefaultInstance();
    }

    public ValidationResultOrBuilder getValidationResultOrBuilder() {
      return this.responseCase_ == 3?(ValidationResult)this.response:ValidationResult.getDefaultInstance();
    }

    public boolean hasBadRequest() {
      return this.responseCase_ == 4;
    }

    public ErrorMessageOuterClass.BadRequest getBadRequest() {
      return this.responseCase_ == 4?(ErrorMessageOuterClass.BadRequest)this.response:ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }

    public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
      return this.responseCase_ == 4?(ErrorMessageOuterClass.BadRequest)this.response:ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }

    public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if(initialized == 1) {
        return true;
      } else if(initialized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      if(this.protocolVersion != null) {
        output.writeMessage(1, this.getProtocolVersion());
      }

      if(this.responseCase_ == 3) {
        output.writeMessage(3, (ValidationResult)this.response);
      }

      if(this.responseCase_ == 4) {
        output.writeMessage(4, (ErrorMessageOuterClass.BadRequest)this.response);
      }

      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if(size != -1) {
        return size;
      } else {
        size = 0;
        if(this.protocolVersion != null) {
          size += CodedOutputStream.computeMessageSize(1, this.getProtocolVersion());
        }

        if(this.responseCase_ == 3) {
          size += CodedOutputStream.computeMessageSize(3, (ValidationResult)this.response);
        }

        if(this.responseCase_ == 4) {
          size += CodedOutputStream.computeMessageSize(4, (ErrorMessageOuterClass.BadRequest)this.response);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    public boolean equals(Object obj) {
      if(obj == this) {
        return true;
      } else if(!(obj instanceof ValidationResponse)) {
        return super.equals(obj);
      } else {
        ValidationResponse other = (ValidationResponse)obj;
        if(this.hasProtocolVersion() != other.hasProtocolVersion()) {
          return false;
        } else if(this.hasProtocolVersion() && !this.getProtocolVersion().equals(other.getProtocolVersion())) {
          return false;
        } else if(!this.getResponseCase().equals(other.getResponseCase())) {
          return false;
        } else {
          switch(this.responseCase_) {
            case 3:
              if(!this.getValidationResult().equals(other.getValidationResult())) {
                return false;
              }
              break;
            case 4:
              if(!this.getBadRequest().equals(other.getBadRequest())) {
                return false;
              }
              break;
            default:
              break;
          }

          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    public int hashCode() {
      if(this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        int hash = getDescriptor().hashCode() + 779;
        if(this.hasProtocolVersion()) {
          hash = (hash * 37 + 1) * 53;
          hash = hash + this.getProtocolVersion().hashCode();
        }

        switch(this.responseCase_) {
          case 3:
            hash = (hash * 37 + 3) * 53;
            hash = hash + this.getValidationResult().hashCode();
            break;
          case 4:
            hash = (hash * 37 + 4) * 53;
            hash = hash + this.getBadRequest().hashCode();
            break;
          default:
            break;
        }

        hash = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static ValidationResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ValidationResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidationResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ValidationResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidationResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ValidationResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidationResponse parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ValidationResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ValidationResponse parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ValidationResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ValidationResponse parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ValidationResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ValidationResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE?new Builder():(new Builder()).mergeFrom(this);
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    public static ValidationResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<ValidationResponse> parser() {
      return PARSER;
    }

    public Parser<ValidationResponse> getParserForType() {
      return PARSER;
    }

    public ValidationResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static boolean isAlwaysUsingFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static ProtocolVersionOuterClass.ProtocolVersion assignProtocolVersion(ValidationResponse message, ProtocolVersionOuterClass.ProtocolVersion value) {
      message.protocolVersion = value;
      return value;
    }

    public static Object assignResponse(ValidationResponse message, Object value) {
      message.response = value;
      return value;
    }

    public static int assignResponseCase(ValidationResponse message, int value) {
      message.responseCase_ = value;
      return value;
    }

    public static UnknownFieldSet getUnknownFieldsOf(ValidationResponse message) {
      return message.unknownFields;
    }

    public static Parser getParser() {
      return PARSER;
    }

    public static enum ResponseCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
      VALIDATION_RESULT(3),
      BAD_REQUEST(4),
      RESPONSE_NOT_SET(0);

      private final int value;

      private ResponseCase(int value) {
        this.value = value;
      }

      @Deprecated
      public static ResponseCase valueOf(int value) {
        return forNumber(value);
      }

      public static ResponseCase forNumber(int value) {
        switch(value) {
          case 0:
            return RESPONSE_NOT_SET;
          case 1:
          case 2:
          default:
            return null;
          case 3:
            return VALIDATION_RESULT;
          case 4:
            return BAD_REQUEST;
        }
      }

      public int getNumber() {
        return this.value;
      }
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ValidationResponseOrBuilder {
      public int responseCase_ = 0;
      public Object response;
      public SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
      public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
      public SingleFieldBuilderV3<ValidationResult, ValidationResult.Builder, ValidationResultOrBuilder> validationResultBuilder_;
      public SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
        return Validation.getValidationResponseDescriptor();
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
        return Validation.getValidationResponseAccessorTable().ensureFieldAccessorsInitialized(ValidationResponse.class, Builder.class);
      }

      public Builder() {
        ValidationResponse.isAlwaysUsingFieldBuilders();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        ValidationResponse.isAlwaysUsingFieldBuilders();
      }

      public final void maybeForceBuilderInitialization() {
        ValidationResponse.isAlwaysUsingFieldBuilders();
      }

      public Builder clear() {
        super.clear();
        if(this.protocolVersionBuilder_ == null) {
          this.protocolVersion = null;
        } else {
          this.protocolVersion = null;
          this.protocolVersionBuilder_ = null;
        }

        this.responseCase_ = 0;
        this.response = null;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return Validation.getValidationResponseDescriptor();
      }

      public ValidationResponse getDefaultInstanceForType() {
        return ValidationResponse.getDefaultInstance();
      }

      public ValidationResponse build() {
        ValidationResponse result = this.buildPartial();
        if(!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public ValidationResponse buildPartial() {
        ValidationResponse result = new ValidationResponse(this);
        if(this.protocolVersionBuilder_ == null) {
          result.protocolVersion = this.protocolVersion;
        } else {
          result.protocolVersion = this.protocolVersionBuilder_.build();
        }

        if(this.responseCase_ == 3) {
          if(this.validationResultBuilder_ == null) {
            result.response = this.response;
          } else {
            result.response = this.validationResultBuilder_.build();
          }
        }

        if(this.responseCase_ == 4) {
          if(this.badRequestBuilder_ == null) {
            result.response = this.response;
          } else {
            result.response = this.badRequestBuilder_.build();
          }
        }

        result.responseCase_ = this.responseCase_;
        this.onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public Builder mergeFrom(Message other) {
        if(other instanceof ValidationResponse) {
          return this.mergeFrom((ValidationResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ValidationResponse other) {
        if(other == ValidationResponse.getDefaultInstance()) {
          return this;
        } else {
          if(other.hasProtocolVersion()) {
            this.mergeProtocolVersion(other.getProtocolVersion());
          }

          switch(other.getResponseCase()) {
            case VALIDATION_RESULT:
              this.mergeValidationResult(other.getValidationResult());
              break;
            case BAD_REQUEST:
              this.mergeBadRequest(other.getBadRequest());
              break;
            default:
              break;
          }

          this.mergeUnknownFields(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ValidationResponse parsedMessage = null;

        try {
          parsedMessage = (ValidationResponse)ValidationResponse.getParser().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ValidationResponse)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if(parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }

        }

        return this;
      }

      public ResponseCase getResponseCase() {
        return ResponseCase.forNumber(this.responseCase_);
      }

      public Builder clearResponse() {
        this.responseCase_ = 0;
        this.response = null;
        this.onChanged();
        return this;
      }

      public boolean hasProtocolVersion() {
        return this.protocolVersionBuilder_ != null || this.protocolVersion != null;
      }

      public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        if(this.protocolVersionBuilder_ == null) {
          return this.protocolVersion == null?ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance():this.protocolVersion;
        } else {
          return this.protocolVersionBuilder_.getMessage();
        }
      }

      public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if(this.protocolVersionBuilder_ == null) {
          if(value == null) {
            throw new NullPointerException();
          }

          this.protocolVersion = value;
          this.onChanged();
        } else {
          this.protocolVersionBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
        if(this.protocolVersionBuilder_ == null) {
          this.protocolVersion = builderForValue.build();
          this.onChanged();
        } else {
          this.protocolVersionBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if(this.protocolVersionBuilder_ == null) {
          if(this.protocolVersion != null) {
            this.protocolVersion = ProtocolVersionOuterClass.ProtocolVersion.newBuilder(this.protocolVersion).mergeFrom(value).buildPartial();
          } else {
            this.protocolVersion = value;
          }

          this.onChanged();
        } else {
          this.protocolVersionBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearProtocolVersion() {
        if(this.protocolVersionBuilder_ == null) {
          this.protocolVersion = null;
          this.onChanged();
        } else {
          this.protocolVersion = null;
          this.protocolVersionBuilder_ = null;
        }

        return this;
      }

      public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
        this.onChanged();
        return this.getProtocolVersionFieldBuilder().getBuilder();
      }

      public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        return this.protocolVersionBuilder_ != null?this.protocolVersionBuilder_.getMessageOrBuilder():(this.protocolVersion == null?ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance():this.protocolVersion);
      }

      public final SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> getProtocolVersionFieldBuilder() {
        if(this.protocolVersionBuilder_ == null) {
          this.protocolVersionBuilder_ = new SingleFieldBuilderV3<>(this.getProtocolVersion(), this.getParentForChildren(), this.isClean());
          this.protocolVersion = null;
        }

        return this.protocolVersionBuilder_;
      }

      public boolean hasValidationResult() {
        return this.responseCase_ == 3;
      }

      public ValidationResult getValidationResult() {
        if(this.validationResultBuilder_ == null) {
          return this.responseCase_ == 3?(ValidationResult)this.response:ValidationResult.getDefaultInstance();
        } else {
          return this.responseCase_ == 3?this.validationResultBuilder_.getMessage():ValidationResult.getDefaultInstance();
        }
      }

      public Builder setValidationResult(ValidationResult value) {
        if(this.validationResultBuilder_ != null) {
          this.validationResultBuilder_.setMessage(value);
        } else {
          if(value == null) {
            throw new NullPointerException();
          }

          this.response = value;
          this.onChanged();
        }

        this.responseCase_ = 3;
        return this;
      }

      public Builder setValidationResult(ValidationResult.Builder builderForValue) {
        if(this.validationResultBuilder_ == null) {
          this.response = builderForValue.build();
          this.onChanged();
        } else {
          this.validationResultBuilder_.setMessage(builderForValue.build());
        }

        this.responseCase_ = 3;
        return this;
      }

      public Builder mergeValidationResult(ValidationResult value) {
        if(this.validationResultBuilder_ == null) {
          if(this.responseCase_ == 3 && this.response != ValidationResult.getDefaultInstance()) {
            this.response = ValidationResult.newBuilder((ValidationResult)this.response).mergeFrom(value).buildPartial();
          } else {
            this.response = value;
          }

          this.onChanged();
        } else {
          if(this.responseCase_ == 3) {
            this.validationResultBuilder_.mergeFrom(value);
          } else {
            this.validationResultBuilder_.setMessage(value);
          }
        }

        this.responseCase_ = 3;
        return this;
      }

      public Builder clearValidationResult() {
        if(this.validationResultBuilder_ == null) {
          if(this.responseCase_ == 3) {
            this.responseCase_ = 0;
            this.response = null;
            this.onChanged();
          }
        } else {
          if(this.responseCase_ == 3) {
            this.responseCase_ = 0;
            this.response = null;
          }

          this.validationResultBuilder_.clear();
        }

        return this;
      }

      public ValidationResult.Builder getValidationResultBuilder() {
        return this.getValidationResultFieldBuilder().getBuilder();
      }

      public ValidationResultOrBuilder getValidationResultOrBuilder() {
        return this.responseCase_ == 3 && this.validationResultBuilder_ != null?this.validationResultBuilder_.getMessageOrBuilder():(this.responseCase_ == 3?(ValidationResult)this.response:ValidationResult.getDefaultInstance());
      }

      public final SingleFieldBuilderV3<ValidationResult, ValidationResult.Builder, ValidationResultOrBuilder> getValidationResultFieldBuilder() {
        if(this.validationResultBuilder_ == null) {
          if(this.responseCase_ != 3) {
            this.response = ValidationResult.getDefaultInstance();
          }

          this.validationResultBuilder_ = new SingleFieldBuilderV3<>((ValidationResult)this.response, this.getParentForChildren(), this.isClean());
          this.response = null;
        }

        this.responseCase_ = 3;
        this.onChanged();
        return this.validationResultBuilder_;
      }

      public boolean hasBadRequest() {
        return this.responseCase_ == 4;
      }

      public ErrorMessageOuterClass.BadRequest getBadRequest() {
        if(this.badRequestBuilder_ == null) {
          return this.responseCase_ == 4?(ErrorMessageOuterClass.BadRequest)this.response:ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        } else {
          return this.responseCase_ == 4?this.badRequestBuilder_.getMessage():ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }
      }

      public Builder setBadRequest(ErrorMessageOuterClass.BadRequest value) {
        if(this.badRequestBuilder_ != null) {
          this.badRequestBuilder_.setMessage(value);
        } else {
          if(value == null) {
            throw new NullPointerException();
          }

          this.response = value;
          this.onChanged();
        }

        this.responseCase_ = 4;
        return this;
      }

      public Builder setBadRequest(ErrorMessageOuterClass.BadRequest.Builder builderForValue) {
        if(this.badRequestBuilder_ == null) {
          this.response = builderForValue.build();
          this.onChanged();
        } else {
          this.badRequestBuilder_.setMessage(builderForValue.build());
        }

        this.responseCase_ = 4;
        return this;
      }

      public Builder mergeBadRequest(ErrorMessageOuterClass.BadRequest value) {
        if(this.badRequestBuilder_ == null) {
          if(this.responseCase_ == 4 && this.response != ErrorMessageOuterClass.BadRequest.getDefaultInstance()) {
            this.response = ErrorMessageOuterClass.BadRequest.newBuilder((ErrorMessageOuterClass.BadRequest)this.response).mergeFrom(value).buildPartial();
          } else {
            this.response = value;
          }

          this.onChanged();
        } else {
          if(this.responseCase_ == 4) {
            this.badRequestBuilder_.mergeFrom(value);
          } else {
            this.badRequestBuilder_.setMessage(value);
          }
        }

        this.responseCase_ = 4;
        return this;
      }

      public Builder clearBadRequest() {
        if(this.badRequestBuilder_ == null) {
          if(this.responseCase_ == 4) {
            this.responseCase_ = 0;
            this.response = null;
            this.onChanged();
          }
        } else {
          if(this.responseCase_ == 4) {
            this.responseCase_ = 0;
            this.response = null;
          }

          this.badRequestBuilder_.clear();
        }

        return this;
      }

      public ErrorMessageOuterClass.BadRequest.Builder getBadRequestBuilder() {
        return this.getBadRequestFieldBuilder().getBuilder();
      }

      public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
        return this.responseCase_ == 4 && this.badRequestBuilder_ != null?this.badRequestBuilder_.getMessageOrBuilder():(this.responseCase_ == 4?(ErrorMessageOuterClass.BadRequest)this.response:ErrorMessageOuterClass.BadRequest.getDefaultInstance());
      }

      public final SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> getBadRequestFieldBuilder() {
        if(this.badRequestBuilder_ == null) {
          if(this.responseCase_ != 4) {
            this.response = ErrorMessageOuterClass.BadRequest.getDefaultInstance();
          }

          this.badRequestBuilder_ = new SingleFieldBuilderV3<>((ErrorMessageOuterClass.BadRequest)this.response, this.getParentForChildren(), this.isClean());
          this.response = null;
        }

        this.responseCase_ = 4;
        this.onChanged();
        return this.badRequestBuilder_;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }

  public interface ValidationResultOrBuilder extends MessageOrBuilder {
    boolean hasQuestionId();

    QuestionIds.QuestionId getQuestionId();

    QuestionIds.QuestionIdOrBuilder getQuestionIdOrBuilder();

    List<ValidationErrors.ValidationError> getErrorTypesList();

    ValidationErrors.ValidationError getErrorTypes(int index);

    int getErrorTypesCount();

    List<? extends ValidationErrors.ValidationErrorOrBuilder> getErrorTypesOrBuilderList();

    ValidationErrors.ValidationErrorOrBuilder getErrorTypesOrBuilder(int index);
  }

  public static final class ValidationResult extends GeneratedMessageV3 implements ValidationResultOrBuilder {
    private static final long serialVersionUID = 0L;
    public byte memoizedIsInitialized = -1;
    public static final int QUESTION_ID_FIELD_NUMBER = 1;
    public QuestionIds.QuestionId questionId;
    public static final int ERROR_TYPES_FIELD_NUMBER = 2;
    public List<ValidationErrors.ValidationError> errorTypes;
    public static final ValidationResult DEFAULT_INSTANCE = new ValidationResult();
    public static final Parser<ValidationResult> PARSER = new AbstractParser<ValidationResult>() {
      public ValidationResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new ValidationResult(input, extensionRegistry);
      }
    };

    public ValidationResult(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public ValidationResult() {
      this.errorTypes = Collections.emptyList();
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ValidationResult();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public ValidationResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if(extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        int mutableBitField = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        try {
          boolean done = false;

          while(!done) {
            int tag = input.readTag();
            QuestionIds.QuestionId.Builder questionIdBuilder;
            switch(tag) {
              case 0:
                done = true;
                break;
              case 10:
                questionIdBuilder = null;
                if(this.questionId != null) {
                  questionIdBuilder = this.questionId.toBuilder();
                }

                this.questionId = input.readMessage(QuestionIds.QuestionId.parser(), extensionRegistry);
                if(questionIdBuilder != null) {
                  questionIdBuilder.mergeFrom(this.questionId);
                  this.questionId = questionIdBuilder.buildPartial();
                }
                break;
              case 18:
                if((mutableBitField & 1) == 0) {
                  this.errorTypes = new ArrayList<>();
                  mutableBitField |= 1;
                }

                this.errorTypes.add(input.readMessage(ValidationErrors.ValidationError.parser(), extensionRegistry));
                break;
              default:
                if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  done = true;
                }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
          if((mutableBitField & 1) != 0) {
            this.errorTypes = Collections.unmodifiableList(this.errorTypes);
          }

          this.unknownFields = unknownFieldsBuilder.build();
          this.makeExtensionsImmutable();
        }
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return Validation.getValidationResultDescriptor();
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
      return Validation.getValidationResultAccessorTable().ensureFieldAccessorsInitialized(ValidationResult.class, ValidationResult.Builder.class);
    }

    public boolean hasQuestionId() {
      return this.questionId != null;
    }

    public QuestionIds.QuestionId getQuestionId() {
      return this.questionId == null?QuestionIds.QuestionId.getDefaultInstance():this.questionId;
    }

    public QuestionIds.QuestionIdOrBuilder getQuestionIdOrBuilder() {
      return this.getQuestionId();
    }

    public List<ValidationErrors.ValidationError> getErrorTypesList() {
      return this.errorTypes;
    }

    public List<? extends ValidationErrors.ValidationErrorOrBuilder> getErrorTypesOrBuilderList() {
      return this.errorTypes;
    }

    public int getErrorTypesCount() {
      return this.errorTypes.size();
    }

    public ValidationErrors.ValidationError getErrorTypes(int index) {
      return this.errorTypes.get(index);
    }

    public ValidationErrors.ValidationErrorOrBuilder getErrorTypesOrBuilder(int index) {
      return this.errorTypes.get(index);
    }

    public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if(initialized == 1) {
        return true;
      } else if(initialized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      if(this.questionId != null) {
        output.writeMessage(1, this.getQuestionId());
      }

      for(int i = 0; i < this.errorTypes.size(); ++i) {
        output.writeMessage(2, this.errorTypes.get(i));
      }

      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if(size != -1) {
        return size;
      } else {
        size = 0;
        if(this.questionId != null) {
          size += CodedOutputStream.computeMessageSize(1, this.getQuestionId());
        }

        for(int i = 0; i < this.errorTypes.size(); ++i) {
          size += CodedOutputStream.computeMessageSize(2, this.errorTypes.get(i));
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    public boolean equals(Object obj) {
      if(obj == this) {
        return true;
      } else if(!(obj instanceof ValidationResult)) {
        return super.equals(obj);
      } else {
        ValidationResult other = (ValidationResult)obj;
        if(this.hasQuestionId() != other.hasQuestionId()) {
          return false;
        } else if(this.hasQuestionId() && !this.getQuestionId().equals(other.getQuestionId())) {
          return false;
        } else if(!this.getErrorTypesList().equals(other.getErrorTypesList())) {
          return false;
        } else {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    public int hashCode() {
      if(this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        int hash = getDescriptor().hashCode() + 779;
        if(this.hasQuestionId()) {
          hash = (hash * 37 + 1) * 53;
          hash = hash + this.getQuestionId().hashCode();
        }

        if(this.getErrorTypesCount() > 0) {
          hash = (hash * 37 + 2) * 53;
          hash = hash + this.getErrorTypesList().hashCode();
        }

        hash = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static ValidationResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ValidationResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidationResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ValidationResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidationResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ValidationResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidationResult parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ValidationResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ValidationResult parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ValidationResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ValidationResult parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ValidationResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ValidationResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE?new Builder():(new Builder()).mergeFrom(this);
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    public static ValidationResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<ValidationResult> parser() {
      return PARSER;
    }

    public Parser<ValidationResult> getParserForType() {
      return PARSER;
    }

    public ValidationResult getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static boolean isAlwaysUsingFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static QuestionIds.QuestionId assignQuestionId(ValidationResult message, QuestionIds.QuestionId value) {
      message.questionId = value;
      return value;
    }

    public static List getErrorTypesOf(ValidationResult message) {
      return message.errorTypes;
    }

    public static List assignErrorTypes(ValidationResult message, List value) {
      message.errorTypes = value;
      return value;
    }

    public static boolean shouldAlwaysUseFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static UnknownFieldSet getUnknownFieldsOf(ValidationResult message) {
      return message.unknownFields;
    }

    public static Parser getParser() {
      return PARSER;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ValidationResultOrBuilder {
      public int bitField0_;
      public QuestionIds.QuestionId questionId;
      public SingleFieldBuilderV3<QuestionIds.QuestionId, QuestionIds.QuestionId.Builder, QuestionIds.QuestionIdOrBuilder> questionIdBuilder_;
      public RepeatedFieldBuilderV3<ValidationErrors.ValidationError, ValidationErrors.ValidationError.Builder, ValidationErrors.ValidationErrorOrBuilder> errorTypesBuilder_;
      public List<ValidationErrors.ValidationError> errorTypes = Collections.emptyList();

      public static final Descriptors.Descriptor getDescriptor() {
        return Validation.getValidationResultDescriptor();
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
        return Validation.getValidationResultAccessorTable().ensureFieldAccessorsInitialized(ValidationResult.class, Builder.class);
      }

      public Builder() {
        this.maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if(ValidationResult.isAlwaysUsingFieldBuilders()) {
          this.getErrorTypesFieldBuilder();
        }

      }

      public Builder clear() {
        super.clear();
        if(this.questionIdBuilder_ == null) {
          this.questionId = null;
        } else {
          this.questionId = null;
          this.questionIdBuilder_ = null;
        }

        if(this.errorTypesBuilder_ == null) {
          this.errorTypes = Collections.emptyList();
          this.bitField0_ &= -2;
        } else {
          this.errorTypesBuilder_.clear();
        }

        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return Validation.getValidationResultDescriptor();
      }

      public ValidationResult getDefaultInstanceForType() {
        return ValidationResult.getDefaultInstance();
      }

      public ValidationResult build() {
        ValidationResult result = this.buildPartial();
        if(!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public ValidationResult buildPartial() {
        ValidationResult result = new ValidationResult(this);
        if(this.questionIdBuilder_ == null) {
          result.questionId = this.questionId;
        } else {
          result.questionId = this.questionIdBuilder_.build();
        }

        if(this.errorTypesBuilder_ == null) {
          if((this.bitField0_ & 1) != 0) {
            this.errorTypes = Collections.unmodifiableList(this.errorTypes);
            this.bitField0_ &= -2;
          }

          result.errorTypes = this.errorTypes;
        } else {
          result.errorTypes = this.errorTypesBuilder_.build();
        }

        this.onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public Builder mergeFrom(Message other) {
        if(other instanceof ValidationResult) {
          return this.mergeFrom((ValidationResult)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ValidationResult other) {
        if(other == ValidationResult.getDefaultInstance()) {
          return this;
        } else {
          if(other.hasQuestionId()) {
            this.mergeQuestionId(other.getQuestionId());
          }

          if(this.errorTypesBuilder_ == null) {
            if(!other.errorTypes.isEmpty()) {
              if(this.errorTypes.isEmpty()) {
                this.errorTypes = other.errorTypes;
                this.bitField0_ &= -2;
              } else {
                this.ensureErrorTypesIsMutable();
                this.errorTypes.addAll(other.errorTypes);
              }

              this.onChanged();
            }
          } else if(!other.errorTypes.isEmpty()) {
            if(this.errorTypesBuilder_.isEmpty()) {
              this.errorTypesBuilder_.dispose();
              this.errorTypesBuilder_ = null;
              this.errorTypes = other.errorTypes;
              this.bitField0_ &= -2;
              this.errorTypesBuilder_ = ValidationResult.alwaysUseFieldBuilders?this.getErrorTypesFieldBuilder():null;
            } else {
              this.errorTypesBuilder_.addAllMessages(other.errorTypes);
            }
          }

          this.mergeUnknownFields(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ValidationResult parsedMessage = null;

        try {
          parsedMessage = (ValidationResult)ValidationResult.getParser().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ValidationResult)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if(parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }

        }

        return this;
      }

      public boolean hasQuestionId() {
        return this.questionIdBuilder_ != null || this.questionId != null;
      }

      public QuestionIds.QuestionId getQuestionId() {
        if(this.questionIdBuilder_ == null) {
          return this.questionId == null?QuestionIds.QuestionId.getDefaultInstance():this.questionId;
        } else {
          return this.questionIdBuilder_.getMessage();
        }
      }

      public Builder setQuestionId(QuestionIds.QuestionId value) {
        if(this.questionIdBuilder_ == null) {
          if(value == null) {
            throw new NullPointerException();
          }

          this.questionId = value;
          this.onChanged();
        } else {
          this.questionIdBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setQuestionId(QuestionIds.QuestionId.Builder builderForValue) {
        if(this.questionIdBuilder_ == null) {
          this.questionId = builderForValue.build();
          this.onChanged();
        } else {
          this.questionIdBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeQuestionId(QuestionIds.QuestionId value) {
        if(this.questionIdBuilder_ == null) {
          if(this.questionId != null) {
            this.questionId = QuestionIds.QuestionId.newBuilder(this.questionId).mergeFrom(value).buildPartial();
          } else {
            this.questionId = value;
          }

          this.onChanged();
        } else {
          this.questionIdBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearQuestionId() {
        if(this.questionIdBuilder_ == null) {
          this.questionId = null;
          this.onChanged();
        } else {
          this.questionId = null;
          this.questionIdBuilder_ = null;
        }

        return this;
      }

      public QuestionIds.QuestionId.Builder getQuestionIdBuilder() {
        this.onChanged();
        return this.getQuestionIdFieldBuilder().getBuilder();
      }

      public QuestionIds.QuestionIdOrBuilder getQuestionIdOrBuilder() {
        return this.questionIdBuilder_ != null?this.questionIdBuilder_.getMessageOrBuilder():(this.questionId == null?QuestionIds.QuestionId.getDefaultInstance():this.questionId);
      }

      public final SingleFieldBuilderV3<QuestionIds.QuestionId, QuestionIds.QuestionId.Builder, QuestionIds.QuestionIdOrBuilder> getQuestionIdFieldBuilder() {
        if(this.questionIdBuilder_ == null) {
          this.questionIdBuilder_ = new SingleFieldBuilderV3<>(this.getQuestionId(), this.getParentForChildren(), this.isClean());
          this.questionId = null;
        }

        return this.questionIdBuilder_;
      }

      public final void ensureErrorTypesIsMutable() {
        if((this.bitField0_ & 1) == 0) {
          this.errorTypes = new ArrayList<>(this.errorTypes);
          this.bitField0_ |= 1;
        }

      }

      public List<ValidationErrors.ValidationError> getErrorTypesList() {
        return this.errorTypesBuilder_ == null? Collections.unmodifiableList(this.errorTypes):this.errorTypesBuilder_.getMessageList();
      }

      public int getErrorTypesCount() {
        return this.errorTypesBuilder_ == null?this.errorTypes.size():this.errorTypesBuilder_.getCount();
      }

      public ValidationErrors.ValidationError getErrorTypes(int index) {
        return this.errorTypesBuilder_ == null? this.errorTypes.get(index):this.errorTypesBuilder_.getMessage(index);
      }

      public Builder setErrorTypes(int index, ValidationErrors.ValidationError value) {
        if(this.errorTypesBuilder_ == null) {
          if(value == null) {
            throw new NullPointerException();
          }

          this.ensureErrorTypesIsMutable();
          this.errorTypes.set(index, value);
          this.onChanged();
        } else {
          this.errorTypesBuilder_.setMessage(index, value);
        }

        return this;
      }

      public Builder setErrorTypes(int index, ValidationErrors.ValidationError.Builder builderForValue) {
        if(this.errorTypesBuilder_ == null) {
          this.ensureErrorTypesIsMutable();
          this.errorTypes.set(index, builderForValue.build());
          this.onChanged();
        } else {
          this.errorTypesBuilder_.setMessage(index, builderForValue.build());
        }

        return this;
      }

      public Builder addErrorTypes(ValidationErrors.ValidationError value) {
        if(this.errorTypesBuilder_ == null) {
          if(value == null) {
            throw new NullPointerException();
          }

          this.ensureErrorTypesIsMutable();
          this.errorTypes.add(value);
          this.onChanged();
        } else {
          this.errorTypesBuilder_.addMessage(value);
        }

        return this;
      }

      public Builder addErrorTypes(int index, ValidationErrors.ValidationError value) {
        if(this.errorTypesBuilder_ == null) {
          if(value == null) {
            throw new NullPointerException();
          }

          this.ensureErrorTypesIsMutable();
          this.errorTypes.add(index, value);
          this.onChanged();
        } else {
          this.errorTypesBuilder_.addMessage(index, value);
        }

        return this;
      }

      public Builder addErrorTypes(ValidationErrors.ValidationError.Builder builderForValue) {
        if(this.errorTypesBuilder_ == null) {
          this.ensureErrorTypesIsMutable();
          this.errorTypes.add(builderForValue.build());
          this.onChanged();
        } else {
          this.errorTypesBuilder_.addMessage(builderForValue.build());
        }

        return this;
      }

      public Builder addErrorTypes(int index, ValidationErrors.ValidationError.Builder builderForValue) {
        if(this.errorTypesBuilder_ == null) {
          this.ensureErrorTypesIsMutable();
          this.errorTypes.add(index, builderForValue.build());
          this.onChanged();
        } else {
          this.errorTypesBuilder_.addMessage(index, builderForValue.build());
        }

        return this;
      }

      public Builder addAllErrorTypes(Iterable<? extends ValidationErrors.ValidationError> values) {
        if(this.errorTypesBuilder_ == null) {
          this.ensureErrorTypesIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.errorTypes);
          this.onChanged();
        } else {
          this.errorTypesBuilder_.addAllMessages(values);
        }

        return this;
      }

      public Builder clearErrorTypes() {
        if(this.errorTypesBuilder_ == null) {
          this.errorTypes = Collections.emptyList();
          this.bitField0_ &= -2;
          this.onChanged();
        } else {
          this.errorTypesBuilder_.clear();
        }

        return this;
      }

      public Builder removeErrorTypes(int index) {
        if(this.errorTypesBuilder_ == null) {
          this.ensureErrorTypesIsMutable();
          this.errorTypes.remove(index);
          this.onChanged();
        } else {
          this.errorTypesBuilder_.remove(index);
        }

        return this;
      }

      public ValidationErrors.ValidationError.Builder getErrorTypesBuilder(int index) {
        return this.getErrorTypesFieldBuilder().getBuilder(index);
      }

      public ValidationErrors.ValidationErrorOrBuilder getErrorTypesOrBuilder(int index) {
        return this.errorTypesBuilder_ == null?this.errorTypes.get(index):this.errorTypesBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends ValidationErrors.ValidationErrorOrBuilder> getErrorTypesOrBuilderList() {
        return this.errorTypesBuilder_ != null? this.errorTypesBuilder_.getMessageOrBuilderList():Collections.unmodifiableList(this.errorTypes);
      }

      public ValidationErrors.ValidationError.Builder addErrorTypesBuilder() {
        return this.getErrorTypesFieldBuilder().addBuilder(ValidationErrors.ValidationError.getDefaultInstance());
      }

      public ValidationErrors.ValidationError.Builder addErrorTypesBuilder(int index) {
        return this.getErrorTypesFieldBuilder().addBuilder(index, ValidationErrors.ValidationError.getDefaultInstance());
      }

      public List<ValidationErrors.ValidationError.Builder> getErrorTypesBuilderList() {
        return this.getErrorTypesFieldBuilder().getBuilderList();
      }

      public final RepeatedFieldBuilderV3<ValidationErrors.ValidationError, ValidationErrors.ValidationError.Builder, ValidationErrors.ValidationErrorOrBuilder> getErrorTypesFieldBuilder() {
        if(this.errorTypesBuilder_ == null) {
          this.errorTypesBuilder_ = new RepeatedFieldBuilderV3<>(this.errorTypes, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
          this.errorTypes = null;
        }

        return this.errorTypesBuilder_;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }

  public interface ValidationRequestOrBuilder extends MessageOrBuilder {
    boolean hasProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    boolean hasAccessToken();

    Authentication.AccessToken getAccessToken();

    Authentication.AccessTokenOrBuilder getAccessTokenOrBuilder();

    boolean hasAnswer();

    AnswerOuterClass.Answer getAnswer();

    AnswerOuterClass.AnswerOrBuilder getAnswerOrBuilder();
  }

  public static final class ValidationRequest extends GeneratedMessageV3 implements ValidationRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    public byte memoizedIsInitialized = -1;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
    public Authentication.AccessToken accessToken;
    public static final int ANSWER_FIELD_NUMBER = 3;
    public AnswerOuterClass.Answer answer;
    public static final ValidationRequest DEFAULT_INSTANCE = new ValidationRequest();
    public static final Parser<ValidationRequest> PARSER = new AbstractParser<ValidationRequest>() {
      public ValidationRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new ValidationRequest(input, extensionRegistry);
      }
    };

    public ValidationRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public ValidationRequest() {
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ValidationRequest();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public ValidationRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if(extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        try {
          boolean done = false;

          while(!done) {
            int tag = input.readTag();
            ProtocolVersionOuterClass.ProtocolVersion.Builder protocolVersionBuilder;
            Authentication.AccessToken.Builder accessTokenBuilder;
            AnswerOuterClass.Answer.Builder answerBuilder;
            switch(tag) {
              case 0:
                done = true;
                break;
              case 10:
                protocolVersionBuilder = null;
                if(this.protocolVersion != null) {
                  protocolVersionBuilder = this.protocolVersion.toBuilder();
                }

                this.protocolVersion = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                if(protocolVersionBuilder != null) {
                  protocolVersionBuilder.mergeFrom(this.protocolVersion);
                  this.protocolVersion = protocolVersionBuilder.buildPartial();
                }
                break;
              case 18:
                accessTokenBuilder = null;
                if(this.accessToken != null) {
                  accessTokenBuilder = this.accessToken.toBuilder();
                }

                this.accessToken = input.readMessage(Authentication.AccessToken.parser(), extensionRegistry);
                if(accessTokenBuilder != null) {
                  accessTokenBuilder.mergeFrom(this.accessToken);
                  this.accessToken = accessTokenBuilder.buildPartial();
                }
                break;
              case 26:
                answerBuilder = null;
                if(this.answer != null) {
                  answerBuilder = this.answer.toBuilder();
                }

                this.answer = input.readMessage(AnswerOuterClass.Answer.parser(), extensionRegistry);
                if(answerBuilder != null) {
                  answerBuilder.mergeFrom(this.answer);
                  this.answer = answerBuilder.buildPartial();
                }
                break;
              default:
                if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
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
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return Validation.getValidationRequestDescriptor();
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
      return Validation.getValidationRequestAccessorTable().ensureFieldAccessorsInitialized(ValidationRequest.class, ValidationRequest.Builder.class);
    }

    public boolean hasProtocolVersion() {
      return this.protocolVersion != null;
    }

    public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
      return this.protocolVersion == null?ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance():this.protocolVersion;
    }

    public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
      return this.getProtocolVersion();
    }

    public boolean hasAccessToken() {
      return this.accessToken != null;
    }

    public Authentication.AccessToken getAccessToken() {
      return this.accessToken == null? Authentication.AccessToken.getDefaultInstance():this.accessToken;
    }

    public Authentication.AccessTokenOrBuilder getAccessTokenOrBuilder() {
      return this.getAccessToken();
    }

    public boolean hasAnswer() {
      return this.answer != null;
    }

    public AnswerOuterClass.Answer getAnswer() {
      return this.answer == null?AnswerOuterClass.Answer.getDefaultInstance():this.answer;
    }

    public AnswerOuterClass.AnswerOrBuilder getAnswerOrBuilder() {
      return this.getAnswer();
    }

    public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if(initialized == 1) {
        return true;
      } else if(initialized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      if(this.protocolVersion != null) {
        output.writeMessage(1, this.getProtocolVersion());
      }

      if(this.accessToken != null) {
        output.writeMessage(2, this.getAccessToken());
      }

      if(this.answer != null) {
        output.writeMessage(3, this.getAnswer());
      }

      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if(size != -1) {
        return size;
      } else {
        size = 0;
        if(this.protocolVersion != null) {
          size += CodedOutputStream.computeMessageSize(1, this.getProtocolVersion());
        }

        if(this.accessToken != null) {
          size += CodedOutputStream.computeMessageSize(2, this.getAccessToken());
        }

        if(this.answer != null) {
          size += CodedOutputStream.computeMessageSize(3, this.getAnswer());
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    public boolean equals(Object obj) {
      if(obj == this) {
        return true;
      } else if(!(obj instanceof ValidationRequest)) {
        return super.equals(obj);
      } else {
        ValidationRequest other = (ValidationRequest)obj;
        if(this.hasProtocolVersion() != other.hasProtocolVersion()) {
          return false;
        } else if(this.hasProtocolVersion() && !this.getProtocolVersion().equals(other.getProtocolVersion())) {
          return false;
        } else if(this.hasAccessToken() != other.hasAccessToken()) {
          return false;
        } else if(this.hasAccessToken() && !this.getAccessToken().equals(other.getAccessToken())) {
          return false;
        } else if(this.hasAnswer() != other.hasAnswer()) {
          return false;
        } else if(this.hasAnswer() && !this.getAnswer().equals(other.getAnswer())) {
          return false;
        } else {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    public int hashCode() {
      if(this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        int hash = getDescriptor().hashCode() + 779;
        if(this.hasProtocolVersion()) {
          hash = (hash * 37 + 1) * 53;
          hash = hash + this.getProtocolVersion().hashCode();
        }

        if(this.hasAccessToken()) {
          hash = (hash * 37 + 2) * 53;
          hash = hash + this.getAccessToken().hashCode();
        }

        if(this.hasAnswer()) {
          hash = (hash * 37 + 3) * 53;
          hash = hash + this.getAnswer().hashCode();
        }

        hash = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static ValidationRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ValidationRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ValidationRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ValidationRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidationRequest parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ValidationRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ValidationRequest parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ValidationRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ValidationRequest parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ValidationRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ValidationRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE?new Builder():(new Builder()).mergeFrom(this);
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    public static ValidationRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<ValidationRequest> parser() {
      return PARSER;
    }

    public Parser<ValidationRequest> getParserForType() {
      return PARSER;
    }

    public ValidationRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static ProtocolVersionOuterClass.ProtocolVersion assignProtocolVersion(ValidationRequest message, ProtocolVersionOuterClass.ProtocolVersion value) {
      message.protocolVersion = value;
      return value;
    }

    public static boolean isAlwaysUsingFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static Authentication.AccessToken assignAccessToken(ValidationRequest message, Authentication.AccessToken value) {
      message.accessToken = value;
      return value;
    }

    public static AnswerOuterClass.Answer assignAnswer(ValidationRequest message, AnswerOuterClass.Answer value) {
      message.answer = value;
      return value;
    }

    public static UnknownFieldSet getUnknownFieldsOf(ValidationRequest message) {
      return message.unknownFields;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ValidationRequestOrBuilder {
      public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
      public SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
      public Authentication.AccessToken accessToken;
      public SingleFieldBuilderV3<Authentication.AccessToken, Authentication.AccessToken.Builder, Authentication.AccessTokenOrBuilder> accessTokenBuilder_;
      public AnswerOuterClass.Answer answer;
      public SingleFieldBuilderV3<AnswerOuterClass.Answer, AnswerOuterClass.Answer.Builder, AnswerOuterClass.AnswerOrBuilder> answerBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
        return Validation.getValidationRequestDescriptor();
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
        return Validation.getValidationRequestAccessorTable().ensureFieldAccessorsInitialized(ValidationRequest.class, Builder.class);
      }

      public Builder() {
        ValidationRequest.isAlwaysUsingFieldBuilders();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        ValidationRequest.isAlwaysUsingFieldBuilders();
      }

      public final void maybeForceBuilderInitialization() {
        ValidationRequest.isAlwaysUsingFieldBuilders();
      }

      public Builder clear() {
        super.clear();
        if(this.protocolVersionBuilder_ == null) {
          this.protocolVersion = null;
        } else {
          this.protocolVersion = null;
          this.protocolVersionBuilder_ = null;
        }

        if(this.accessTokenBuilder_ == null) {
          this.accessToken = null;
        } else {
          this.accessToken = null;
          this.accessTokenBuilder_ = null;
        }

        if(this.answerBuilder_ == null) {
          this.answer = null;
        } else {
          this.answer = null;
          this.answerBuilder_ = null;
        }

        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return Validation.getValidationRequestDescriptor();
      }

      public ValidationRequest getDefaultInstanceForType() {
        return ValidationRequest.getDefaultInstance();
      }

      public ValidationRequest build() {
        ValidationRequest result = this.buildPartial();
        if(!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public ValidationRequest buildPartial() {
        ValidationRequest result = new ValidationRequest(this);
        if(this.protocolVersionBuilder_ == null) {
          result.protocolVersion = this.protocolVersion;
        } else {
          result.protocolVersion = this.protocolVersionBuilder_.build();
        }

        if(this.accessTokenBuilder_ == null) {
          result.accessToken = this.accessToken;
        } else {
          result.accessToken = this.accessTokenBuilder_.build();
        }

        if(this.answerBuilder_ == null) {
          result.answer = this.answer;
        } else {
          result.answer = this.answerBuilder_.build();
        }

        this.onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public Builder mergeFrom(Message other) {
        if(other instanceof ValidationRequest) {
          return this.mergeFrom((ValidationRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ValidationRequest other) {
        if(other == ValidationRequest.getDefaultInstance()) {
          return this;
        } else {
          if(other.hasProtocolVersion()) {
            this.mergeProtocolVersion(other.getProtocolVersion());
          }

          if(other.hasAccessToken()) {
            this.mergeAccessToken(other.getAccessToken());
          }

          if(other.hasAnswer()) {
            this.mergeAnswer(other.getAnswer());
          }

          this.mergeUnknownFields(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ValidationRequest parsedMessage = null;

        try {
          parsedMessage = ValidationRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ValidationRequest)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if(parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }

        }

        return this;
      }

      public boolean hasProtocolVersion() {
        return this.protocolVersionBuilder_ != null || this.protocolVersion != null;
      }

      public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        if(this.protocolVersionBuilder_ == null) {
          return this.protocolVersion == null?ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance():this.protocolVersion;
        } else {
          return this.protocolVersionBuilder_.getMessage();
        }
      }

      public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if(this.protocolVersionBuilder_ == null) {
          if(value == null) {
            throw new NullPointerException();
          }

          this.protocolVersion = value;
          this.onChanged();
        } else {
          this.protocolVersionBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
        if(this.protocolVersionBuilder_ == null) {
          this.protocolVersion = builderForValue.build();
          this.onChanged();
        } else {
          this.protocolVersionBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if(this.protocolVersionBuilder_ == null) {
          if(this.protocolVersion != null) {
            this.protocolVersion = ProtocolVersionOuterClass.ProtocolVersion.newBuilder(this.protocolVersion).mergeFrom(value).buildPartial();
          } else {
            this.protocolVersion = value;
          }

          this.onChanged();
        } else {
          this.protocolVersionBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearProtocolVersion() {
        if(this.protocolVersionBuilder_ == null) {
          this.protocolVersion = null;
          this.onChanged();
        } else {
          this.protocolVersion = null;
          this.protocolVersionBuilder_ = null;
        }

        return this;
      }

      public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
        this.onChanged();
        return this.getProtocolVersionFieldBuilder().getBuilder();
      }

      public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        return this.protocolVersionBuilder_ != null?this.protocolVersionBuilder_.getMessageOrBuilder():(this.protocolVersion == null?ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance():this.protocolVersion);
      }

      public final SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> getProtocolVersionFieldBuilder() {
        if(this.protocolVersionBuilder_ == null) {
          this.protocolVersionBuilder_ = new SingleFieldBuilderV3<>(this.getProtocolVersion(), this.getParentForChildren(), this.isClean());
          this.protocolVersion = null;
        }

        return this.protocolVersionBuilder_;
      }

      public boolean hasAccessToken() {
        return this.accessTokenBuilder_ != null || this.accessToken != null;
      }

      public Authentication.AccessToken getAccessToken() {
        if(this.accessTokenBuilder_ == null) {
          return this.accessToken == null? Authentication.AccessToken.getDefaultInstance():this.accessToken;
        } else {
          return this.accessTokenBuilder_.getMessage();
        }
      }

      public Builder setAccessToken(Authentication.AccessToken value) {
        if(this.accessTokenBuilder_ == null) {
          if(value == null) {
            throw new NullPointerException();
          }

          this.accessToken = value;
          this.onChanged();
        } else {
          this.accessTokenBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setAccessToken(Authentication.AccessToken.Builder builderForValue) {
        if(this.accessTokenBuilder_ == null) {
          this.accessToken = builderForValue.build();
          this.onChanged();
        } else {
          this.accessTokenBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeAccessToken(Authentication.AccessToken value) {
        if(this.accessTokenBuilder_ == null) {
          if(this.accessToken != null) {
            this.accessToken = Authentication.AccessToken.newBuilder(this.accessToken).mergeFrom(value).buildPartial();
          } else {
            this.accessToken = value;
          }

          this.onChanged();
        } else {
          this.accessTokenBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearAccessToken() {
        if(this.accessTokenBuilder_ == null) {
          this.accessToken = null;
          this.onChanged();
        } else {
          this.accessToken = null;
          this.accessTokenBuilder_ = null;
        }

        return this;
      }

      public Authentication.AccessToken.Builder getAccessTokenBuilder() {
        this.onChanged();
        return this.getAccessTokenFieldBuilder().getBuilder();
      }

      public Authentication.AccessTokenOrBuilder getAccessTokenOrBuilder() {
        return this.accessTokenBuilder_ != null?this.accessTokenBuilder_.getMessageOrBuilder():(this.accessToken == null? Authentication.AccessToken.getDefaultInstance():this.accessToken);
      }

      public final SingleFieldBuilderV3<Authentication.AccessToken, Authentication.AccessToken.Builder, Authentication.AccessTokenOrBuilder> getAccessTokenFieldBuilder() {
        if(this.accessTokenBuilder_ == null) {
          this.accessTokenBuilder_ = new SingleFieldBuilderV3<>(this.getAccessToken(), this.getParentForChildren(), this.isClean());
          this.accessToken = null;
        }

        return this.accessTokenBuilder_;
      }

      public boolean hasAnswer() {
        return this.answerBuilder_ != null || this.answer != null;
      }

      public AnswerOuterClass.Answer getAnswer() {
        if(this.answerBuilder_ == null) {
          return this.answer == null?AnswerOuterClass.Answer.getDefaultInstance():this.answer;
        } else {
          return this.answerBuilder_.getMessage();
        }
      }

      public Builder setAnswer(AnswerOuterClass.Answer value) {
        if(this.answerBuilder_ == null) {
          if(value == null) {
            throw new NullPointerException();
          }

          this.answer = value;
          this.onChanged();
        } else {
          this.answerBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setAnswer(AnswerOuterClass.Answer.Builder builderForValue) {
        if(this.answerBuilder_ == null) {
          this.answer = builderForValue.build();
          this.onChanged();
        } else {
          this.answerBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeAnswer(AnswerOuterClass.Answer value) {
        if(this.answerBuilder_ == null) {
          if(this.answer != null) {
            this.answer = AnswerOuterClass.Answer.newBuilder(this.answer).mergeFrom(value).buildPartial();
          } else {
            this.answer = value;
          }

          this.onChanged();
        } else {
          this.answerBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearAnswer() {
        if(this.answerBuilder_ == null) {
          this.answer = null;
          this.onChanged();
        } else {
          this.answer = null;
          this.answerBuilder_ = null;
        }

        return this;
      }

      public AnswerOuterClass.Answer.Builder getAnswerBuilder() {
        this.onChanged();
        return this.getAnswerFieldBuilder().getBuilder();
      }

      public AnswerOuterClass.AnswerOrBuilder getAnswerOrBuilder() {
        return this.answerBuilder_ != null?this.answerBuilder_.getMessageOrBuilder():(this.answer == null?AnswerOuterClass.Answer.getDefaultInstance():this.answer);
      }

      public final SingleFieldBuilderV3<AnswerOuterClass.Answer, AnswerOuterClass.Answer.Builder, AnswerOuterClass.AnswerOrBuilder> getAnswerFieldBuilder() {
        if(this.answerBuilder_ == null) {
          this.answerBuilder_ = new SingleFieldBuilderV3<>(this.getAnswer(), this.getParentForChildren(), this.isClean());
          this.answer = null;
        }

        return this.answerBuilder_;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }
}
