/*
 * Holds protobuf descriptor handles for the transformation-for-experiment-code messages and
 * defines the delete response message with its Builder. The response carries an optional
 * protocolVersion sub-message and a oneof named response, whose only member case is BAD_REQUEST
 * (field number 2). Which member is set is tracked in responseCase_, and its payload sits in the
 * shared Object field response. The Builder keeps each sub-message either as a plain value or
 * inside a lazily created SingleFieldBuilderV3; once that field builder exists, the plain field is
 * nulled and all reads and writes go through it. buildPartial copies whichever form is active into
 * a new message, build adds an initialization check, and parsing goes through PARSER.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;
import java.io.InputStream;

public final class TransformationForExperimentCodeOuterClass {
  /**
   * Takes the first message type of the file descriptor returned by getDescriptor(), so the order
   * of message declarations in that descriptor decides which message this handle describes.
   */
  public static final Descriptors.Descriptor internal_static_external_enrollment_transformations_TransformationForExperimentCode_descriptor =
      getDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_external_enrollment_transformations_TransformationForExperimentCode_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_external_enrollment_transformations_DeleteTransformationForExperimentCodeRequest_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_external_enrollment_transformations_DeleteTransformationForExperimentCodeRequest_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_external_enrollment_transformations_DeleteTransformationForExperimentCodeResponse_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_external_enrollment_transformations_DeleteTransformationForExperimentCodeResponse_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_external_enrollment_transformations_additional_descriptor;
  public static final Descriptors.Descriptor internal_static_external_enrollment_transformations_remaining_descriptor;

  public static final class DeleteTransformationForExperimentCodeResponse extends
      GeneratedMessageV3 implements
      DeleteTransformationForExperimentCodeResponseOrBuilder {
    /**
     * Maps the oneof's wire field numbers to constants: getNumber returns the field number of the
     * set member, and 0 means no member is set.
     */
    public enum ResponseCase
        implements Internal.EnumLite,
            AbstractMessageLite.InternalOneOfEnum {
      BAD_REQUEST(2),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ResponseCase valueOf(int value) {
        // Delegates to forNumber, so it has the same null result for numbers it does not know.
        return forNumber(value);
      }

      /**
       * Returns null for any number other than 2 or 0; for example, forNumber(3) yields null
       * rather than RESPONSE_NOT_SET.
       */
      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 2: return BAD_REQUEST;
          case 0: return RESPONSE_NOT_SET;
          default: return null;
        }
      }
      @Override
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Shared empty message with case 0 and no protocol version; Builder.mergeFrom compares against
     * it by identity to skip merging.
     */
    public static final DeleteTransformationForExperimentCodeResponse DEFAULT_INSTANCE = new DeleteTransformationForExperimentCodeResponse();
    /**
     * Holds the field number of the set oneof member, or 0 when none is set; response must only be
     * cast to the type that matches this number.
     */
    public int responseCase_ = 0;
    public byte memoizedIsInitialized = -1;
    public Object response;
    /**
     * Null means the field is absent; the getters substitute the default instance, so readers
     * never receive null.
     */
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new DeleteTransformationForExperimentCodeResponse();
    }

    @Override
    public ResponseCase
        getResponseCase() {
      // Passes the raw case number through forNumber, so only 0 and 2 map to constants.
      return ResponseCase.forNumber(
          responseCase_);
    }

    @Override
    public boolean hasProtocolVersion() {
      return protocolVersion_ != null;
    }

    @Override
    public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
      // An unset field and a field set to the default instance look the same here; only
      // hasProtocolVersion tells them apart.
      return protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
    }

    @Override
    public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
      return getProtocolVersion();
    }

    @Override
    public boolean hasBadRequest() {
      // Presence is judged from the case number alone, not from whether the response payload is
      // non-null.
      return responseCase_ == 2;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return TransformationForExperimentCodeOuterClass.getDeleteTransformationForExperimentCodeResponseDescriptor();
    }

    public static DeleteTransformationForExperimentCodeResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Each parseFrom overload delegates to PARSER; parseWithIOException reports a failed parse
      // caused by an I/O problem as that IOException.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeleteTransformationForExperimentCodeResponse parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static DeleteTransformationForExperimentCodeResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponseOrBuilder {
      /**
       * The Builder's own oneof case, copied into the message by buildPartial; 0 means no member
       * is set.
       */
      private int responseCase_ = 0;
      private ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
      /**
       * Once non-null, this field builder owns the protocol version value and protocolVersion_ is
       * kept null.
       */
      private SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;

      /**
       * Once created, this field builder owns the bad-request payload and the Builder's response
       * field is set to null.
       */
      private SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest,
          ErrorMessageOuterClass.BadRequest.Builder,
          ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder_;

      public static final Descriptors.Descriptor
          getDescriptor() {
        return TransformationForExperimentCodeOuterClass.getDeleteTransformationForExperimentCodeResponseDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return TransformationForExperimentCodeOuterClass.getDeleteTransformationForExperimentCodeResponseFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                DeleteTransformationForExperimentCodeResponse.class, DeleteTransformationForExperimentCodeResponse.Builder.class);
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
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
        // Protocol version: the field builder is dropped, not cleared, so later reads fall back to
        // the default instance.
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = null;
        } else {
          protocolVersion_ = null;
          protocolVersionBuilder_ = null;
        }
        // Bad request: the field builder is kept but emptied, and the case reset below makes
        // hasBadRequest false.
        if (badRequestBuilder_ != null) {
          badRequestBuilder_.clear();
        }
        responseCase_ = 0;
        response = null;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return TransformationForExperimentCodeOuterClass.getDeleteTransformationForExperimentCodeResponseDescriptor();
      }

      @Override
      public DeleteTransformationForExperimentCodeResponse getDefaultInstanceForType() {
        return DeleteTransformationForExperimentCodeResponse.getDefaultInstance();
      }

      @Override
      public DeleteTransformationForExperimentCodeResponse build() {
        // Throws if the partially built message reports that it is not initialized; otherwise this
        // is the same message that buildPartial returns.
        DeleteTransformationForExperimentCodeResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public DeleteTransformationForExperimentCodeResponse buildPartial() {
        DeleteTransformationForExperimentCodeResponse result = new DeleteTransformationForExperimentCodeResponse(this);
        // Copies whichever form currently holds the value: the plain field, or a message built
        // from the field builder.
        if (protocolVersionBuilder_ == null) {
          result.protocolVersion_ = protocolVersion_;
        } else {
          result.protocolVersion_ = protocolVersionBuilder_.build();
        }
        // The payload is copied only when the case is 2. For example, after clearResponse the case
        // is 0 and the result has no payload, even if badRequestBuilder_ still holds data.
        if (responseCase_ == 2) {
          if (badRequestBuilder_ == null) {
            result.response = response;
          } else {
            result.response = badRequestBuilder_.build();
          }
        }
        // The case number is copied whatever its value, so the message's getResponseCase agrees
        // with the Builder's.
        result.responseCase_ = responseCase_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Messages of this exact type take the typed merge below; any other Message falls back to
        // the superclass's descriptor-driven merge.
        if (other instanceof DeleteTransformationForExperimentCodeResponse) {
          return mergeFrom((DeleteTransformationForExperimentCodeResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DeleteTransformationForExperimentCodeResponse other) {
        // The shared default instance has nothing to merge, so it returns early and onChanged is
        // not called.
        if (other == DeleteTransformationForExperimentCodeResponse.getDefaultInstance()) {return this;}
        // The protocol version is merged field by field into any existing value, not replaced.
        if (other.hasProtocolVersion()) {
          mergeProtocolVersion(other.getProtocolVersion());
        }
        // Only a set BAD_REQUEST member is merged; RESPONSE_NOT_SET leaves this Builder's current
        // oneof untouched.
        switch (other.getResponseCase()) {
          case BAD_REQUEST: {
            mergeBadRequest(other.getBadRequest());
            break;
          }
          case RESPONSE_NOT_SET: {
            break;
          }
        }
        // Keeps fields that this schema does not recognise, so they survive a merge.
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
        // Stays null if parsing fails before any message is produced, in which case the finally
        // block merges nothing.
        DeleteTransformationForExperimentCodeResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Takes the partially read message so that the finally block can merge it before the I/O
          // cause is rethrown.
          parsedMessage = (DeleteTransformationForExperimentCodeResponse) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          // Keep whatever was read, also when parsing stopped early.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The Builder's own oneof payload. It is separate from the message's field of the same name
       * and is meaningful only while responseCase_ is 2 and no field builder owns the value.
       */
      private Object response;
      @Override
      public ResponseCase
          getResponseCase() {
        return ResponseCase.forNumber(
            responseCase_);
      }

      /**
       * Resets the case and the payload but leaves any bad-request field builder in place;
       * getBadRequest then returns the default instance because the case is 0.
       */
      public Builder clearResponse() {
        responseCase_ = 0;
        response = null;
        onChanged();
        return this;
      }

      @Override
      public boolean hasProtocolVersion() {
        // Returns true as soon as the field builder exists, even if its message is empty. For
        // example, calling getProtocolVersionBuilder alone makes this return true.
        return protocolVersionBuilder_ != null || protocolVersion_ != null;
      }
      @Override
      public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        if (protocolVersionBuilder_ == null) {
          // With no field builder, this returns the stored value, or the default instance when
          // none is stored.
          return protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
        } else {
          return protocolVersionBuilder_.getMessage();
        }
      }
      public Builder setProtocolVersion(
          ProtocolVersionOuterClass.ProtocolVersion value) {
        // Null is rejected here only on the plain-value path; with a field builder present, the
        // value is handed straight to setMessage.
        if (protocolVersionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          protocolVersion_ = value;
          onChanged();
        } else {
          protocolVersionBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setProtocolVersion(
          ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
        if (protocolVersionBuilder_ == null) {
          // builderForValue is built at once, so later changes to that builder do not reach this
          // one.
          protocolVersion_ = builderForValue.build();
          onChanged();
        } else {
          protocolVersionBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        // An existing value is merged field by field through a temporary builder and buildPartial;
        // with nothing stored yet, the given value is adopted as is.
        if (protocolVersionBuilder_ == null) {
          if (protocolVersion_ != null) {
            protocolVersion_ =
              ProtocolVersionOuterClass.ProtocolVersion.newBuilder(protocolVersion_).mergeFrom(value).buildPartial();
          } else {
            protocolVersion_ = value;
          }
          onChanged();
        } else {
          protocolVersionBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearProtocolVersion() {
        // On the field-builder path the builder is discarded rather than cleared, so nested
        // builders handed out earlier no longer feed this Builder.
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = null;
          onChanged();
        } else {
          protocolVersion_ = null;
          protocolVersionBuilder_ = null;
        }

        return this;
      }
      /**
       * Creates the field builder if needed, so afterwards hasProtocolVersion is true and
       * buildPartial reads from the builder.
       */
      public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {

        onChanged();
        return getProtocolVersionFieldBuilder().getBuilder();
      }
      @Override
      public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        // Prefers the live field builder's view; otherwise it returns the stored value or the
        // default instance, never null.
        if (protocolVersionBuilder_ != null) {
          return protocolVersionBuilder_.getMessageOrBuilder();
        } else {
          return protocolVersion_ == null ?
              ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
        }
      }
      public final SingleFieldBuilderV3<
              ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
          getProtocolVersionFieldBuilder() {
        // The new field builder is seeded with the current value (or the default), the parent for
        // change notices, and the clean flag. Nulling protocolVersion_ afterwards makes the field
        // builder the only owner.
        if (protocolVersionBuilder_ == null) {
          protocolVersionBuilder_ = new SingleFieldBuilderV3<
              ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                  getProtocolVersion(),
                  getParentForChildren(),
                  isClean());
          protocolVersion_ = null;
        }
        return protocolVersionBuilder_;
      }

      @Override
      public boolean hasBadRequest() {
        return responseCase_ == 2;
      }
      @Override
      public ErrorMessageOuterClass.BadRequest getBadRequest() {
        // Checks the case before touching the payload: whenever the case is not 2, the default
        // instance is returned whatever response or the field builder holds.
        if (badRequestBuilder_ == null) {
          if (responseCase_ == 2) {
            return (ErrorMessageOuterClass.BadRequest) response;
          }
          return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        } else {
          if (responseCase_ == 2) {
            return badRequestBuilder_.getMessage();
          }
          return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }
      }
      /**
       * Both paths set the case to 2 afterwards, so setting a bad request always makes it the
       * active oneof member.
       */
      public Builder setBadRequest(ErrorMessageOuterClass.BadRequest value) {
        if (badRequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          response = value;
          onChanged();
        } else {
          badRequestBuilder_.setMessage(value);
        }
        responseCase_ = 2;
        return this;
      }
      public Builder setBadRequest(
          ErrorMessageOuterClass.BadRequest.Builder builderForValue) {
        if (badRequestBuilder_ == null) {
          response = builderForValue.build();
          onChanged();
        } else {
          badRequestBuilder_.setMessage(builderForValue.build());
        }
        responseCase_ = 2;
        return this;
      }
      public Builder mergeBadRequest(ErrorMessageOuterClass.BadRequest value) {
        if (badRequestBuilder_ == null) {
          // Merges only when a bad request is already active and is not the shared default
          // instance. Otherwise the given value replaces the payload; for example, with case 0 the
          // payload simply becomes the given value.
          if (responseCase_ == 2 &&
              response != ErrorMessageOuterClass.BadRequest.getDefaultInstance()) {
            response = ErrorMessageOuterClass.BadRequest.newBuilder((ErrorMessageOuterClass.BadRequest) response)
                .mergeFrom(value).buildPartial();
          } else {
            response = value;
          }
          onChanged();
        } else {
          // With a field builder present, a case other than 2 means its contents may be stale, so
          // they are replaced rather than merged.
          if (responseCase_ == 2) {
            badRequestBuilder_.mergeFrom(value);
          } else {
            badRequestBuilder_.setMessage(value);
          }
        }
        responseCase_ = 2;
        return this;
      }
      public Builder clearBadRequest() {
        // On the plain path, nothing changes unless bad request is the active member. On the
        // field-builder path the builder is emptied either way, but the case is reset only when it
        // was 2.
        if (badRequestBuilder_ == null) {
          if (responseCase_ == 2) {
            responseCase_ = 0;
            response = null;
            onChanged();
          }
        } else {
          if (responseCase_ == 2) {
            responseCase_ = 0;
            response = null;
          }
          badRequestBuilder_.clear();
        }
        return this;
      }
      /**
       * Always makes bad request the active member, because getBadRequestFieldBuilder sets the
       * case to 2.
       */
      public ErrorMessageOuterClass.BadRequest.Builder getBadRequestBuilder() {
        return getBadRequestFieldBuilder().getBuilder();
      }
      @Override
      public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
        // Reads through the field builder only while bad request is active; otherwise it returns
        // the stored payload or the default instance.
        if ((responseCase_ == 2) && (badRequestBuilder_ != null)) {
          return badRequestBuilder_.getMessageOrBuilder();
        } else {
          if (responseCase_ == 2) {
            return (ErrorMessageOuterClass.BadRequest) response;
          }
          return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }
      }
      public final SingleFieldBuilderV3<
              ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder>
          getBadRequestFieldBuilder() {
        // Seeds the new field builder with the current payload when the case is 2, or with the
        // default instance otherwise, then nulls response so the builder owns the value.
        if (badRequestBuilder_ == null) {
          if (!(responseCase_ == 2)) {
            response = ErrorMessageOuterClass.BadRequest.getDefaultInstance();
          }
          badRequestBuilder_ = new SingleFieldBuilderV3<
              ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder>(
                  (ErrorMessageOuterClass.BadRequest) response,
                  getParentForChildren(),
                  isClean());
          response = null;
        }
        // Set on every call, so merely fetching the field builder switches the oneof to bad
        // request.
        responseCase_ = 2;
        onChanged();;
        return badRequestBuilder_;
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

    /**
     * The same shared instance is returned on every call; it is the object that mergeFrom compares
     * against by identity.
     */
    public static DeleteTransformationForExperimentCodeResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parser() and getParserForType both return PARSER, the same object that the parseFrom
     * overloads and the Builder's stream mergeFrom use.
     */
    public static Parser<DeleteTransformationForExperimentCodeResponse> parser() {
      return PARSER;
    }

    @Override
    public Parser<DeleteTransformationForExperimentCodeResponse> getParserForType() {
      return PARSER;
    }

  }

  /**
   * A read-only view shared by the message and its Builder, so callers can read either one through
   * the same methods.
   */
  public interface DeleteTransformationForExperimentCodeResponseOrBuilder extends
      MessageOrBuilder {

    /**
     * @return Whether the protocolVersion field is set.
     */
    boolean hasProtocolVersion();
    /**
     * @return The protocolVersion.
     */
    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();
    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    /**
     * @return Whether the badRequest field is set.
     */
    boolean hasBadRequest();
    /**
     * @return The badRequest.
     */
    ErrorMessageOuterClass.BadRequest getBadRequest();
    ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    /**
     * Reports which oneof member is set; the accessors for that member read the payload only when
     * this case matches.
     */
    DeleteTransformationForExperimentCodeResponse.ResponseCase getResponseCase();
  }
}
