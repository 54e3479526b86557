/*
 * Defines a protobuf response message whose fields are an optional protocol version submessage
 * (field 1) and a one-of slot named response whose only member is a BadRequest (field 2), plus
 * static descriptor and accessor-table holders for the message types. Bytes enter through the
 * static parseFrom overloads or PARSER, which run the parsing constructor tag by tag. Output
 * leaves through writeTo, whose size is cached by getSerializedSize. The fields responseCase_ and
 * response_ are shared state that must agree: response_ holds a BadRequest exactly when
 * responseCase_ is 2. Static setters write those fields directly from outside the message.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import java.io.IOException;
import java.io.InputStream;

public final class TransformationForRegCodeOuterClass {

  /**
   * Takes the first message type (index 0) declared in the outer file descriptor, so it depends on
   * the declaration order of messages in that descriptor.
   */
  public static final Descriptors.Descriptor deleteRequestDescriptor =
    getDescriptor().getMessageTypes().get(0);

  public static final GeneratedMessageV3.FieldAccessorTable auxiliaryAccessorTable1;
  public static final Descriptors.Descriptor regCodeDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable auxiliaryAccessorTable3;
  public static final Descriptors.Descriptor thirdMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable thirdMessageAccessorTable;
  public static final Descriptors.Descriptor fourthMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fourthMessageAccessorTable;

  /**
   * Read-only view of the response message, letting callers read presence, values and the one-of
   * case.
   */
  public interface CreateTransformationForRegCodeResponseOrBuilder extends
       com.google.protobuf.MessageOrBuilder {

    com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();
    com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest getBadRequest();
    com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    /**
     * Reports which member of the response one-of is populated, or RESPONSE_NOT_SET when none is.
     */
    public CreateTransformationForRegCodeResponse.ResponseCase getResponseCase();

    boolean hasBadRequest();

    boolean hasProtocolVersion();
  }



  /**
   * Immutable-by-convention message value; once built or parsed, its serialized size and hash are
   * cached on first use.
   */
  public static final class CreateTransformationForRegCodeResponse extends
      GeneratedMessageV3 implements CreateTransformationForRegCodeResponseOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Copies state from a builder; the GeneratedMessageV3 super constructor takes over the
     * builder's unknown fields.
     */
    public CreateTransformationForRegCodeResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Leaves protocolVersion_ null and responseCase_ 0, which is the empty message used as
     * DEFAULT_INSTANCE.
     */
    public CreateTransformationForRegCodeResponse() {
    }

    /**
     * Hook the protobuf runtime calls to create blank instances reflectively; the parameter only
     * selects this overload.
     */
    @java.lang.Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new CreateTransformationForRegCodeResponse();
    }

    @java.lang.Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor: reads tags until end of input or an end-group tag and fills the fields
     * in place. Unrecognised fields are kept in unknownFields so they are written back out
     * unchanged.
     */
    public CreateTransformationForRegCodeResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // The registry is passed on to nested readMessage calls, so a null one is rejected before
      // any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A protobuf tag is (field number << 3) | wire type, and readTag returns 0 at end of
          // input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField returns false on an end-group tag, which ends this message's
              // parse.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited), since (1 << 3) | 2 = 10.
            case 10: {
              com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
              // If field 1 appears again in the same input, the new submessage is merged into the
              // earlier one instead of replacing it, matching protobuf's rule for repeated
              // embedded messages.
              if (protocolVersion_ != null) {
                subBuilder = protocolVersion_.toBuilder();
              }
              protocolVersion_ = input.readMessage(com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(protocolVersion_);
                protocolVersion_ = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 18 is field 2 with wire type 2, since (2 << 3) | 2 = 18.
            case 18: {
              com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.Builder subBuilder = null;
              // Merging happens only if the one-of already holds a BadRequest; otherwise the old
              // one-of value is simply replaced.
              if (responseCase_ == 2) {
                subBuilder = ((com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response_).toBuilder();
              }
              response_ =
                  input.readMessage(com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response_);
                response_ = subBuilder.buildPartial();
              }
              // The case is set after the read, so a read that throws does not leave a case of 2
              // with a stale or missing value.
              responseCase_ = 2;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception so callers can inspect what was read
        // before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so unknown fields gathered so far are always
        // attached.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return getCreateTransformationForRegCodeResponseDescriptor();
    }

    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return getCreateTransformationForRegCodeResponseFieldAccessorTable().ensureFieldAccessorsInitialized(
              CreateTransformationForRegCodeResponse.class, CreateTransformationForRegCodeResponse.Builder.class);
    }

    /**
     * One-of discriminator: 0 means no member is set, and 2 means response_ holds a BadRequest.
     */
    public int responseCase_ = 0;
    /**
     * Holds the current one-of value; its type is determined only by responseCase_.
     */
    public java.lang.Object response_;
    public enum ResponseCase
        implements com.google.protobuf.Internal.EnumLite,
            InternalOneOfEnum {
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
        return forNumber(value);
      }

      /**
       * Maps a field number to its case; any number other than 2 or 0 gives null.
       */
      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 2: return BAD_REQUEST;
          case 0: return RESPONSE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public ResponseCase
    getResponseCase() {
      return ResponseCase.forNumber(
          responseCase_);
    }

    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

    /**
     * Presence of field 1 is tracked only by whether the reference is null.
     */
    public boolean hasProtocolVersion() {
      return protocolVersion_ != null;
    }




    /**
     * Never returns null: an absent field reads as the ProtocolVersion default instance.
     */
    public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
      return protocolVersion_ == null ? com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
    }

    public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
      return getProtocolVersion();
    }

    public static final int BAD_REQUEST_FIELD_NUMBER = 2;

    public boolean hasBadRequest() {
      return responseCase_ == 2;
    }




    /**
     * Returns the default BadRequest when the one-of holds nothing or holds another case, so
     * callers must use hasBadRequest to tell absent from empty.
     */
    public com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest getBadRequest() {
      if (responseCase_ == 2) {
        return (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response_;
      }
      return com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }

    public com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
      if (responseCase_ == 2) {
        return (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response_;
      }
      return com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No required fields are checked here, so the first call always records and returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fields are written in ascending field-number order, followed by any unknown fields kept
      // from parsing.
      if (protocolVersion_ != null) {
        output.writeMessage(1, getProtocolVersion());
      }
      if (responseCase_ == 2) {
        output.writeMessage(2, (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response_);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSize stays -1 until the first call; after that the cached total is returned
      // without recomputation.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (protocolVersion_ != null) {
        size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(1, getProtocolVersion());
      }
      if (responseCase_ == 2) {
        size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(2, (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      // Equality requires the same presence and values for field 1, the same one-of case with an
      // equal member, and equal unknown fields.
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof CreateTransformationForRegCodeResponse)) {
        // Objects of other types are passed to the superclass comparison instead of being rejected
        // here.
        return super.equals(obj);
      }
      CreateTransformationForRegCodeResponse other = (CreateTransformationForRegCodeResponse) obj;

      if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
      if (hasProtocolVersion()) {
        if (!getProtocolVersion()
            .equals(other.getProtocolVersion())) return false;
      }
      // Cases are compared first, so two messages holding different one-of members are unequal
      // before any member values are compared.
      if (!getResponseCase().equals(other.getResponseCase())) return false;
      switch (responseCase_) {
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

    @java.lang.Override
    public int hashCode() {
      // A cached value of 0 counts as not yet computed, so a hash that happens to be 0 is
      // recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each present field mixes in its number and then its value: starting from h, field 1 gives
      // ((37*h + 1) * 53) + value hash, e.g. h = 1 gives 2014 plus the value hash.
      int hash = 779 + getDescriptor().hashCode();
      if (hasProtocolVersion()) {
        hash = ((37 * hash + 1) * 53) +
            getProtocolVersion().hashCode();
      }
      switch (responseCase_) {
        case 2:
          hash = ((37 * hash + 2) * 53) + getBadRequest().hashCode();
          break;
        case 0:
        default:
      }
      // Unknown fields are hashed last, which keeps hashCode consistent with equals, since equals
      // also compares them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER, which builds via the parsing constructor and
     * rejects messages that are not initialized.
     */
    public static CreateTransformationForRegCodeResponse parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CreateTransformationForRegCodeResponse parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CreateTransformationForRegCodeResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CreateTransformationForRegCodeResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CreateTransformationForRegCodeResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CreateTransformationForRegCodeResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CreateTransformationForRegCodeResponse parseFrom(
        InputStream input)
        throws IOException {
      // parseWithIOException lets stream I/O errors reach the caller as IOException instead of
      // wrapping them.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static CreateTransformationForRegCodeResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static CreateTransformationForRegCodeResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static CreateTransformationForRegCodeResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static CreateTransformationForRegCodeResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static CreateTransformationForRegCodeResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from the default instance makes toBuilder return a fresh, empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CreateTransformationForRegCodeResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so merging is skipped for it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified when this nested builder changes, so an enclosing builder can track
      // edits.
      Builder builder = new Builder(parent);
      return builder;
    }

    // Static accessors through which the builder reads and sets the message's state.
    public static boolean isAlwaysUseFieldBuilders() {
      // Reports the runtime-wide flag that makes builders always create field builders for
      // submessages.
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * Stores the reference directly on the given message and returns it; no copy is made and null
     * clears presence.
     */
    public static ProtocolVersionOuterClass.ProtocolVersion setProtocolVersion(
        CreateTransformationForRegCodeResponse response,
        ProtocolVersionOuterClass.ProtocolVersion protocolVersion) {
      response.protocolVersion_ = protocolVersion;
      return protocolVersion;
    }

    /**
     * The caller must pair this with setResponseCase, so that response_ holds a BadRequest
     * whenever the case is 2; otherwise the casts in getBadRequest fail.
     */
    public static Object setResponseValue(CreateTransformationForRegCodeResponse response, Object value) {
      response.response_ = value;
      return value;
    }

    /**
     * Stores the raw number without validation; getResponseCase returns null for any value other
     * than 0 or 2.
     */
    public static int setResponseCase(CreateTransformationForRegCodeResponse response, int responseCase) {
      response.responseCase_ = responseCase;
      return responseCase;
    }

    public static UnknownFieldSet getUnknownFieldsOf(CreateTransformationForRegCodeResponse response) {
      return response.unknownFields;
    }

    /**
     * Returns PARSER as a raw Parser type, without its message type parameter.
     */
    public static Parser rawParser() {
      return PARSER;
    }

    /**
     * Built once when the class loads; newBuilder and toBuilder rely on its identity to choose the
     * empty-builder path.
     */
    public static final CreateTransformationForRegCodeResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CreateTransformationForRegCodeResponse();
    }

    public static CreateTransformationForRegCodeResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom returns the message even if it is not initialized, and AbstractParser's
     * parseFrom methods add that check on top.
     */
    public static final com.google.protobuf.Parser<CreateTransformationForRegCodeResponse>
        PARSER = new com.google.protobuf.AbstractParser<CreateTransformationForRegCodeResponse>() {
      @java.lang.Override
      public CreateTransformationForRegCodeResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new CreateTransformationForRegCodeResponse(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<CreateTransformationForRegCodeResponse> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<CreateTransformationForRegCodeResponse> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public CreateTransformationForRegCodeResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

}
