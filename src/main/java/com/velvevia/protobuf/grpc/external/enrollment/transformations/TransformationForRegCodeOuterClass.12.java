/*
 * Defines the protocol buffer message classes for a request and a response, with static
 * descriptors and field accessor tables that tie each class to its schema. The request carries
 * four fields: a protocol version, an integer priority, a name, and a list of strings. A PARSER
 * turns wire bytes into a request. The response carries a protocol version and a oneof whose only
 * case is a bad request error. Its Builder keeps each message field either as a plain reference
 * or, once requested, inside a SingleFieldBuilderV3, and buildPartial copies whichever form is
 * active into a new message.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class TransformationForRegCodeOuterClass {
  /**
   * Index 0 of the file descriptor's message types. getMessageTypes lists types in the order they
   * are declared in the schema file, so reordering the schema changes which descriptor lands in
   * each of these statics.
   */
  public static final Descriptors.Descriptor createTransformationForRegCodeRequestDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable createTransformationForRegCodeRequestFieldAccessorTable;
  public static final Descriptors.Descriptor createTransformationForRegCodeResponseDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable createTransformationForRegCodeResponseFieldAccessorTable;
  public static final Descriptors.Descriptor thirdMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
  public static final Descriptors.Descriptor fourthMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fourthMessageFieldAccessorTable;
  public static final Descriptors.Descriptor fifthMessageDescriptor;
  public static final Descriptors.Descriptor sixthMessageDescriptor;

  public static final class CreateTransformationForRegCodeRequest extends GeneratedMessageV3
      implements CreateTransformationForRegCodeRequestOrBuilder {
    /**
     * These numbers are the wire tags of the fields: 1 protocol version, 2 priority, 3 name, 4
     * list. Changing one breaks reading of data already encoded with the old number.
     */
    public static final int PRIORITY_FIELD_NUMBER = 2;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int REG_CODES_FIELD_NUMBER = 4;
    public static final int TRANSFORMATION_NAME_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance; newBuilder starts from it, so every fresh builder begins with all
     * fields unset.
     */
    public static final CreateTransformationForRegCodeRequest DEFAULT_INSTANCE = new CreateTransformationForRegCodeRequest();
    /**
     * parsePartialFrom delegates to the parsing constructor and does no initialization check; the
     * parseFrom helpers inherited from AbstractParser add that check on top.
     */
    public static final Parser<CreateTransformationForRegCodeRequest> PARSER = new AbstractParser<CreateTransformationForRegCodeRequest>() {
      @Override
      public CreateTransformationForRegCodeRequest parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new CreateTransformationForRegCodeRequest(input, extensionRegistry);
      }
    };
    /**
     * Cache for isInitialized in the usual protobuf encoding: -1 not yet computed, 0 false, 1
     * true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Declared as Object so it can hold either a String or a ByteString; volatile so a swap
     * between the two forms made on one thread is seen by others.
     */
    public volatile Object transformationName;
    /**
     * Each element of a LazyStringList may stay in byte form until it is read as a String.
     */
    public LazyStringList regCodes;
    /**
     * Plain int, so an unset priority reads as 0 and cannot be told apart from an explicit 0.
     */
    public int priority;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

    /**
     * toBuilder on the default instance yields a builder with nothing set.
     */
    public static CreateTransformationForRegCodeRequest.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Expects a varint length prefix before the message, as writeDelimitedTo produces, and returns
     * null if the stream ends before the first byte.
     */
    public static CreateTransformationForRegCodeRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    /**
     * Consumes the buffer's remaining bytes and throws InvalidProtocolBufferException on malformed
     * or incomplete input.
     */
    public static CreateTransformationForRegCodeRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
  }

  /**
   * Read-only view shared by the request message and its builder, so callers can read either one.
   */
  public interface CreateTransformationForRegCodeRequestOrBuilder extends
      MessageOrBuilder {

    /**
     * The only way to tell an absent protocol version from one that is present but holds default
     * values.
     */
    boolean hasProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    int getPriority();

    String getTransformationName();

    ByteString
        getTransformationNameBytes();

    List<String>
        getRegCodesList();

    int getRegCodesCount();

    String getRegCodes(int index);

    /**
     * UTF-8 byte form of the element at index, matching what getRegCodes returns as a String.
     */
    ByteString
        getRegCodesBytes(int index);
  }

  /**
   * Response message: an optional protocol version plus a oneof that is either unset (case 0) or
   * holds a bad request (case 2).
   */
  public static final class CreateTransformationForRegCodeResponse extends GeneratedMessageV3
      implements CreateTransformationForRegCodeResponseOrBuilder {
    public static final CreateTransformationForRegCodeResponse DEFAULT_INSTANCE = new CreateTransformationForRegCodeResponse();
    /**
     * Case selector for response_: 0 means nothing is set, and 2 means response_ holds a
     * BadRequest.
     */
    public int responseCase_ = 0;
    public byte memoizedIsInitialized = -1;
    /**
     * Typed as Object because its contents depend on responseCase_; read it only after checking
     * the case.
     */
    public Object response_;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

    /**
     * Mutable builder. For each message field it holds either a plain value or a lazily created
     * field builder, and never relies on both at once.
     */
    public static final class Builder
        extends GeneratedMessageV3.Builder<CreateTransformationForRegCodeResponse.Builder>
        implements CreateTransformationForRegCodeResponseOrBuilder {
      public Object response_;
      public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
      /**
       * While null, the protocolVersion field holds the value. Once created, this builder owns the
       * value and protocolVersion is set to null.
       */
      public SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder;
      /**
       * Once created, this builder owns the bad request contents and response_ is set to null.
       * responseCase_ still decides whether the oneof is on this case.
       */
      public SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder;
      public int responseCase_ = 0;

      // Switches the oneof to the bad request case and moves its value into a field builder.
      public final SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> getBadRequestFieldBuilder() {
        // If the oneof is on another case, the new builder is seeded with the default instance, so
        // no foreign value in response_ is ever cast to BadRequest.
        if (badRequestBuilder == null) {
          if (responseCase_ != 2) {
            response_ = ErrorMessageOuterClass.BadRequest.getDefaultInstance();
          }
          badRequestBuilder = new SingleFieldBuilderV3<>((ErrorMessageOuterClass.BadRequest) response_,
              getParentForChildren(), isClean());
          // Nulled so the value lives only in the field builder; every read now goes through
          // badRequestBuilder.
          response_ = null;
        }
        // Set even when the builder already existed, because clearBadRequest and clear can reset
        // the case to 0 while keeping the builder.
        responseCase_ = 2;
        onChanged();
        return badRequestBuilder;
      }

      public final SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> getProtocolVersionFieldBuilder() {
        if (protocolVersionBuilder == null) {
          // Seeding from getProtocolVersion means an unset field starts as the default instance,
          // never null.
          protocolVersionBuilder = new SingleFieldBuilderV3<>(getProtocolVersion(), getParentForChildren(), isClean());
          protocolVersion = null;
        }
        return protocolVersionBuilder;
      }

      /**
       * Resets the oneof only if it is on the bad request case, so a call while the case is 0
       * leaves the oneof as it is.
       */
      public CreateTransformationForRegCodeResponse.Builder clearBadRequest() {
        if (badRequestBuilder == null) {
          if (responseCase_ == 2) {
            responseCase_ = 0;
            response_ = null;
            onChanged();
          }
        } else {
          if (responseCase_ == 2) {
            responseCase_ = 0;
            response_ = null;
          }
          // The field builder is kept and emptied rather than dropped, so a later
          // getBadRequestBuilder reuses it with default contents.
          badRequestBuilder.clear();
        }
        return this;
      }

      /**
       * Dropping the field builder as well as the value makes hasProtocolVersion return false
       * again.
       */
      public CreateTransformationForRegCodeResponse.Builder clearProtocolVersion() {
        if (protocolVersionBuilder == null) {
          protocolVersion = null;
          onChanged();
        } else {
          protocolVersion = null;
          protocolVersionBuilder = null;
        }
        return this;
      }

      /**
       * Leaves badRequestBuilder in place. Reads still return the default instance because they
       * check responseCase_ first.
       */
      public CreateTransformationForRegCodeResponse.Builder clearResponse() {
        responseCase_ = 0;
        response_ = null;
        onChanged();
        return this;
      }

      /**
       * Checks the case before the storage form. For example, with a builder present but the case
       * at 0 (after clearResponse), it returns the default instance, not the builder's contents.
       */
      @Override
      public ErrorMessageOuterClass.BadRequest getBadRequest() {
        if (badRequestBuilder == null) {
          if (responseCase_ == 2) {
            return (ErrorMessageOuterClass.BadRequest) response_;
          }
          return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }
        if (responseCase_ == 2) {
          return badRequestBuilder.getMessage();
        }
        return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
      }

      /**
       * When a field builder exists, returns its live view, so later edits through the builder
       * show through the returned object.
       */
      @Override
      public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
        if (responseCase_ == 2 && badRequestBuilder != null) {
          return badRequestBuilder.getMessageOrBuilder();
        }
        if (responseCase_ == 2) {
          return (ErrorMessageOuterClass.BadRequest) response_;
        }
        return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
      }

      /**
       * Never returns null: an unset field reads as the default instance. Use hasProtocolVersion
       * to tell the two apart.
       */
      @Override
      public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        if (protocolVersionBuilder == null) {
          return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        }
        return protocolVersionBuilder.getMessage();
      }

      /**
       * Creating the field builder makes hasProtocolVersion true even if no value was ever set.
       */
      public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
        onChanged();
        return getProtocolVersionFieldBuilder().getBuilder();
      }

      @Override
      public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        if (protocolVersionBuilder != null) {
          return protocolVersionBuilder.getMessageOrBuilder();
        }
        return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
      }

      /**
       * ensureFieldAccessorsInitialized binds the reflective accessors to these classes on first
       * use, so setField and clearField can work by descriptor.
       */
      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return TransformationForRegCodeOuterClass.getCreateTransformationForRegCodeResponseFieldAccessorTable()
            .ensureFieldAccessorsInitialized(CreateTransformationForRegCodeResponse.class,
                CreateTransformationForRegCodeResponse.Builder.class);
      }

      /**
       * Merges only when the oneof already holds a non-default bad request, compared by reference.
       * Otherwise value replaces whatever the oneof held. For example, with the case at 0 and no
       * field builder, response_ becomes value and the case becomes 2.
       */
      public CreateTransformationForRegCodeResponse.Builder mergeBadRequest(ErrorMessageOuterClass.BadRequest value) {
        if (badRequestBuilder == null) {
          if (responseCase_ == 2 && response_ != ErrorMessageOuterClass.BadRequest.getDefaultInstance()) {
            response_ = MessageMergers.BadRequestMerger.merge((ErrorMessageOuterClass.BadRequest) response_, value);
          } else {
            response_ = value;
          }
          onChanged();
        } else {
          if (responseCase_ == 2) {
            badRequestBuilder.mergeFrom(value);
          } else {
            // The oneof was on another case, so any stale builder contents are replaced, not
            // merged.
            badRequestBuilder.setMessage(value);
          }
        }
        responseCase_ = 2;
        return this;
      }

      /**
       * An existing value is merged field by field through ProtocolVersionMerger. With no current
       * value, value is stored as given.
       */
      public CreateTransformationForRegCodeResponse.Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder == null) {
          if (protocolVersion != null) {
            protocolVersion = MessageMergers.ProtocolVersionMerger.merge(protocolVersion, value);
          } else {
            protocolVersion = value;
          }
          onChanged();
        } else {
          protocolVersionBuilder.mergeFrom(value);
        }
        return this;
      }

      public CreateTransformationForRegCodeResponse.Builder setBadRequest(ErrorMessageOuterClass.BadRequest value) {
        if (badRequestBuilder == null) {
          // Null is rejected before any state changes, so the case and value stay as they were.
          if (value == null) {
            throw new NullPointerException();
          }
          response_ = value;
          onChanged();
        } else {
          badRequestBuilder.setMessage(value);
        }
        responseCase_ = 2;
        return this;
      }

      public CreateTransformationForRegCodeResponse.Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder == null) {
          // Null is rejected before the field or the change notification is touched.
          if (value == null) {
            throw new NullPointerException();
          }
          protocolVersion = value;
          onChanged();
        } else {
          protocolVersionBuilder.setMessage(value);
        }
        return this;
      }

      public Builder() {
        CreateTransformationForRegCodeResponse.shouldAlwaysUseFieldBuilders();
      }

      @Override
      public CreateTransformationForRegCodeResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * Builds without checks first, then throws UninitializedMessageException if the result
       * reports it is not initialized.
       */
      @Override
      public CreateTransformationForRegCodeResponse build() {
        CreateTransformationForRegCodeResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies whichever storage form is active. response_ is copied only for case 2, so a result
       * with the case at 0 has a null response_.
       */
      @Override
      public CreateTransformationForRegCodeResponse buildPartial() {
        CreateTransformationForRegCodeResponse result = new CreateTransformationForRegCodeResponse(this);
        if (protocolVersionBuilder == null) {
          result.protocolVersion = protocolVersion;
        } else {
          result.protocolVersion = protocolVersionBuilder.build();
        }
        if (responseCase_ == 2) {
          if (badRequestBuilder == null) {
            result.response_ = response_;
          } else {
            result.response_ = badRequestBuilder.build();
          }
        }
        result.responseCase_ = responseCase_;
        // Marks the builder clean, so the next edit notifies the parent builder again.
        onBuilt();
        return result;
      }

      @Override
      public CreateTransformationForRegCodeResponse.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public CreateTransformationForRegCodeResponse getDefaultInstanceForType() {
        return CreateTransformationForRegCodeResponse.getDefaultInstance();
      }

      @Override
      public CreateTransformationForRegCodeResponse.Builder setField(Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      @Override
      public CreateTransformationForRegCodeResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public final CreateTransformationForRegCodeResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public CreateTransformationForRegCodeResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public final CreateTransformationForRegCodeResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * The protocol version field builder is discarded, but the bad request builder is kept and
       * emptied. Both paths end with the oneof unset.
       */
      @Override
      public CreateTransformationForRegCodeResponse.Builder clear() {
        super.clear();
        if (protocolVersionBuilder == null) {
          protocolVersion = null;
        } else {
          protocolVersion = null;
          protocolVersionBuilder = null;
        }
        if (badRequestBuilder != null) {
          badRequestBuilder.clear();
        }
        responseCase_ = 0;
        response_ = null;
        return this;
      }

      /**
       * Nested form: edits made through this builder are reported to parent through onChanged.
       */
      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        CreateTransformationForRegCodeResponse.shouldAlwaysUseFieldBuilders();
      }

      /**
       * Stores a built snapshot, so later edits to builderForValue do not reach this builder.
       */
      public CreateTransformationForRegCodeResponse.Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
        if (protocolVersionBuilder == null) {
          protocolVersion = builderForValue.build();
          onChanged();
        } else {
          protocolVersionBuilder.setMessage(builderForValue.build());
        }
        return this;
      }

      @Override
      public CreateTransformationForRegCodeResponse.Builder clone() {
        return super.clone();
      }

      /**
       * Same-type messages take the typed merge below. Any other Message is merged reflectively by
       * field descriptor.
       */
      @Override
      public CreateTransformationForRegCodeResponse.Builder mergeFrom(Message other) {
        if (other instanceof CreateTransformationForRegCodeResponse) {
          return mergeFrom((CreateTransformationForRegCodeResponse) other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Stores a built snapshot of builderForValue and switches the oneof to case 2 on both paths.
       */
      public CreateTransformationForRegCodeResponse.Builder setBadRequest(ErrorMessageOuterClass.BadRequest.Builder builderForValue) {
        if (badRequestBuilder == null) {
          response_ = builderForValue.build();
          onChanged();
        } else {
          badRequestBuilder.setMessage(builderForValue.build());
        }
        responseCase_ = 2;
        return this;
      }

      public CreateTransformationForRegCodeResponse.Builder mergeFrom(CreateTransformationForRegCodeResponse other) {
        // Merging the default instance changes nothing, so it returns at once without firing
        // onChanged.
        if (other == CreateTransformationForRegCodeResponse.getDefaultInstance()) {
          return this;
        }
        if (other.hasProtocolVersion()) {
          mergeProtocolVersion(other.getProtocolVersion());
        }
        // Only the BAD_REQUEST case is merged. When other has no case set, the current oneof
        // contents are left untouched.
        switch (other.getResponseCase()) {
          case BAD_REQUEST: {
            mergeBadRequest(other.getBadRequest());
            break;
          }
          default:
            break;
        }
        // Unknown fields from other are appended, so data from newer schema versions survives the
        // merge.
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public CreateTransformationForRegCodeResponse.Builder mergeFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        CreateTransformationForRegCodeResponse unfinished = null;
        CreateTransformationForRegCodeResponse parsed;
        try {
          try {
            // Parses into a fresh message, then merges it, so a failed parse never leaves this
            // builder half-written by the parser itself.
            parsed = (CreateTransformationForRegCodeResponse) CreateTransformationForRegCodeResponse.parserInstance()
                .parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            unfinished = (CreateTransformationForRegCodeResponse) e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying IOException if the parse error wrapped
            // one, and otherwise rethrows the parse error itself.
            throw e.unwrapIOException();
          }
        } catch (Throwable e) {
          // Keep whatever was read before the failure.
          if (unfinished != null) {
            mergeFrom(unfinished);
          }
          throw e;
        }
        if (parsed != null) {
          mergeFrom(parsed);
        }
        return this;
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return TransformationForRegCodeOuterClass.getCreateTransformationForRegCodeResponseDescriptor();
      }

      public ErrorMessageOuterClass.BadRequest.Builder getBadRequestBuilder() {
        return getBadRequestFieldBuilder().getBuilder();
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return TransformationForRegCodeOuterClass.getCreateTransformationForRegCodeResponseDescriptor();
      }

      /**
       * forNumber gives null for an unknown number. This builder only ever sets the case to 0 or
       * 2, so both map to a constant.
       */
      @Override
      public ResponseCase getResponseCase() {
        return ResponseCase.forNumber(responseCase_);
      }

      @Override
      public boolean hasBadRequest() {
        return responseCase_ == 2;
      }

      /**
       * True once a field builder exists, even if it still holds only default contents.
       */
      @Override
      public boolean hasProtocolVersion() {
        return protocolVersionBuilder != null || protocolVersion != null;
      }

      /**
       * Returns true without looking at any field, so build never fails its initialization check
       * because of this builder's state.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      public final void maybeForceBuilderInitialization() {
        CreateTransformationForRegCodeResponse.shouldAlwaysUseFieldBuilders();
      }
    }

    /**
     * Maps oneof case numbers to constants. BAD_REQUEST matches field number 2, and 0 means no
     * case is set.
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
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ResponseCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any number without a constant. For example, forNumber(3) gives null, not
       * RESPONSE_NOT_SET.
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
  }

  /**
   * Read view shared by the response message and its Builder, so code can read either without
   * knowing which one it has.
   */
  public interface CreateTransformationForRegCodeResponseOrBuilder extends
      MessageOrBuilder {

    boolean hasProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    boolean hasBadRequest();

    ErrorMessageOuterClass.BadRequest getBadRequest();

    ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    /**
     * Reports which oneof member is set; RESPONSE_NOT_SET when neither has set the bad request.
     */
    CreateTransformationForRegCodeResponse.ResponseCase getResponseCase();
  }
}
