/*
 * Defines the protobuf descriptor handles and the ListTransformationForRegCodeResponse message,
 * which holds an optional protocol version and a oneof that carries either a
 * TransformationsForRegCode list or a BadRequest. The stream constructor decodes these fields into
 * protocolVersion, responseMessage and responseCase. writeTo and getSerializedSize encode the same
 * fields in field-number order, followed by any preserved unknown fields. The oneof accessors,
 * equals and hashCode read responseCase first to decide how to cast responseMessage. Serialized
 * size and hash code are cached in inherited fields the first time they are computed.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import hashing.HashMixer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TransformationForRegCodeOuterClass {
  /**
   * Resolved during class initialization as the first message type (index 0) of the file
   * descriptor returned by getDescriptor().
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    deleteRequestDescriptor = getDescriptor().getMessageTypes().get(0);
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      transformationForRegCodeFieldAccessorTable;

  public static final com.google.protobuf.Descriptors.Descriptor 
    transformationDescriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      auxiliaryAccessorTable1;

  public static final com.google.protobuf.Descriptors.Descriptor 
    auxiliaryDescriptor4;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      auxiliaryAccessorTable5;

  public static final com.google.protobuf.Descriptors.Descriptor 
    secondaryDescriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      secondaryAccessorTable;

  /**
   * Read-side contract shared by the message and its builder; has-methods report presence, while
   * get methods return a default instance rather than null when a field is unset.
   */
  public interface ListTransformationForRegCodeResponseOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    boolean hasProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    boolean hasTransformationsForRegCode();

    ListTransformationForRegCodeResponse.TransformationsForRegCode getTransformationsForRegCode();

    ListTransformationForRegCodeResponse.TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder();

    boolean hasBadRequest();

    ErrorMessageOuterClass.BadRequest getBadRequest();

    ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    public ListTransformationForRegCodeResponse.ResponseCase getResponseCase();
  }

  public  static final class ListTransformationForRegCodeResponse extends
      com.google.protobuf.GeneratedMessageV3 implements
      ListTransformationForRegCodeResponseOrBuilder {
    /**
     * Shared empty message; toBuilder checks identity against it to skip a needless merge.
     */
    public static final ListTransformationForRegCodeResponse DEFAULT_INSTANCE = new ListTransformationForRegCodeResponse();
    /**
     * Field number of the populated oneof member: 2 for transformations, 3 for bad request, 0 for
     * none; it must match the runtime type of responseMessage, because the getters cast based on
     * it.
     */
    public int responseCase = 0;
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds the current oneof value; it is read only when responseCase is 2 or 3.
     */
    public Object responseMessage;
    /**
     * Null means the field is unset, which is exactly what hasProtocolVersion tests.
     */
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

    /**
     * Maps the oneof field numbers to named cases, with RESPONSE_NOT_SET standing for 0.
     */
    public enum ResponseCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
      TRANSFORMATIONS_FOR_REG_CODE(2),
      BAD_REQUEST(3),
      RESPONSE_NOT_SET(0);

      private final int value;

      ResponseCase(int value) {
        this.value = value;
      }

      /**
       * Returns the case for 0, 2 or 3 and null for any other number, for example 3 gives
       * BAD_REQUEST and 5 gives null.
       */
      public static ResponseCase forNumber(int i) {
        if (i != 0) {
          if (i != 2) {
            if (i != 3) {
              return null;
            }
            return BAD_REQUEST;
          }
          return TRANSFORMATIONS_FOR_REG_CODE;
        }
        return RESPONSE_NOT_SET;
      }

      @Deprecated
      public static ResponseCase valueOf(int i) {
        return forNumber(i);
      }

      @java.lang.Override
      public int getNumber() {
        return value;
      }
    }

    /**
     * List-style accessors for the repeated TransformationForRegCode entries inside the
     * transformations oneof member.
     */
    public interface TransformationsForRegCodeOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

      java.util.List<TransformationForRegCode> 
          getTransformationsForRegCodeList();

      TransformationForRegCode getTransformationsForRegCode(int index);

      int getTransformationsForRegCodeCount();

      java.util.List<? extends TransformationForRegCodeOrBuilder> 
          getTransformationsForRegCodeOrBuilderList();

      TransformationForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder(
          int index);
    }

    /**
     * toBuilder on the default instance returns a fresh empty builder, so the new builder starts
     * with no fields set.
     */
    public static ListTransformationForRegCodeResponse.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes of message, which allows
     * several messages to share one stream.
     */
    public static ListTransformationForRegCodeResponse parseDelimitedFrom(InputStream stream) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
    }

    public static ListTransformationForRegCodeResponse parseFrom(ByteBuffer buffer)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(buffer);
    }

    /**
     * Compares in a fixed order: protocol version presence, protocol version value, oneof case,
     * active oneof member, then unknown fields; an object of another type falls back to
     * super.equals.
     */
    @java.lang.Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof ListTransformationForRegCodeResponse)) {
        return super.equals(o);
      }
      ListTransformationForRegCodeResponse other = (ListTransformationForRegCodeResponse) o;
      if (hasProtocolVersion() != other.hasProtocolVersion()) {
        return false;
      }
      if (hasProtocolVersion() && !getProtocolVersion().equals(other.getProtocolVersion())) {
        return false;
      }
      if (!getResponseCase().equals(other.getResponseCase())) {
        return false;
      }
      // Only the active member is compared; when both messages have case 0, the check goes
      // straight to the unknown fields.
      int responseCase = this.responseCase;
      if (responseCase != 2) {
        if (responseCase == 3 && !getBadRequest().equals(other.getBadRequest())) {
          return false;
        }
      } else if (!getTransformationsForRegCode().equals(other.getTransformationsForRegCode())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @java.lang.Override
    public ErrorMessageOuterClass.BadRequest getBadRequest() {
      if (responseCase == 3) {
        return (ErrorMessageOuterClass.BadRequest) responseMessage;
      }
      return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }

    @java.lang.Override
    public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
      if (responseCase == 3) {
        return (ErrorMessageOuterClass.BadRequest) responseMessage;
      }
      return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }

    /**
     * A cached value of -1 means not yet computed. For example, with only field 2 set, the size is
     * computeMessageSize(2, list), which counts tag, length prefix and body, plus the size of the
     * unknown fields.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int memoizedSize = this.memoizedSize;
      if (memoizedSize != -1) {
        return memoizedSize;
      }
      int i = 0;
      if (protocolVersion != null) {
        i = 0 + CodedOutputStream.computeMessageSize(1, getProtocolVersion());
      }
      if (responseCase == 2) {
        i += CodedOutputStream.computeMessageSize(2, (TransformationsForRegCode) responseMessage);
      }
      // responseCase holds a single value, so at most one of the field 2 and field 3 terms is ever
      // added.
      int size = responseCase == 3
          ? i + CodedOutputStream.computeMessageSize(3, (ErrorMessageOuterClass.BadRequest) responseMessage) : i;
      return this.memoizedSize = unknownFields.getSerializedSize() + size;
    }

    @java.lang.Override
    public TransformationsForRegCode getTransformationsForRegCode() {
      if (responseCase == 2) {
        return (TransformationsForRegCode) responseMessage;
      }
      return TransformationsForRegCode.getDefaultInstance();
    }

    @java.lang.Override
    public TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder() {
      if (responseCase == 2) {
        return (TransformationsForRegCode) responseMessage;
      }
      return TransformationsForRegCode.getDefaultInstance();
    }

    /**
     * A cached 0 means not computed, so a hash that genuinely equals 0 is recomputed on every
     * call.
     */
    @java.lang.Override
    public int hashCode() {
      int memoizedHashCode = this.memoizedHashCode;
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seeds the hash with the descriptor hash plus 779, then mixes in each set field's number
      // together with its value hash.
      int i = getDescriptor().hashCode() + 779;
      if (hasProtocolVersion()) {
        i = HashMixer.combine(i, 37, 1, 53) + getProtocolVersion().hashCode();
      }
      int responseCase = this.responseCase;
      int mixed;
      int hashCode;
      // With case 0 no oneof term is added and i keeps the protocol-version contribution.
      if (responseCase != 2) {
        if (responseCase == 3) {
          mixed = HashMixer.combine(i, 37, 3, 53);
          hashCode = getBadRequest().hashCode();
          i = mixed + hashCode;
        }
      } else {
        mixed = HashMixer.combine(i, 37, 2, 53);
        hashCode = getTransformationsForRegCode().hashCode();
        i = mixed + hashCode;
      }
      // The final step multiplies by 29 and adds the unknown-field hash, so unknown fields also
      // affect the result.
      int scaled = i * 29;
      return this.memoizedHashCode = unknownFields.hashCode() + scaled;
    }

    /**
     * Binds the outer class's accessor table to this class and its Builder on first use, for
     * reflection-based field access.
     */
    @java.lang.Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return TransformationForRegCodeOuterClass.listResponseFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              ListTransformationForRegCodeResponse.class, Builder.class);
    }

    /**
     * This path checks no fields: on the first call it stores 1 and returns true, and the 0 branch
     * only answers from a value already cached.
     */
    @java.lang.Override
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

    /**
     * Writes fields 1, 2 and 3 in ascending order and then the unknown fields; getSerializedSize
     * counts exactly these writes.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream stream) throws IOException {
      if (protocolVersion != null) {
        stream.writeMessage(1, getProtocolVersion());
      }
      if (responseCase == 2) {
        stream.writeMessage(2, (TransformationsForRegCode) responseMessage);
      }
      if (responseCase == 3) {
        stream.writeMessage(3, (ErrorMessageOuterClass.BadRequest) responseMessage);
      }
      unknownFields.writeTo(stream);
    }

    /**
     * Copies every set field of the given message into a new builder.
     */
    public static ListTransformationForRegCodeResponse.Builder newBuilder(ListTransformationForRegCodeResponse response) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(response);
    }

    public static ListTransformationForRegCodeResponse parseFrom(ByteBuffer buffer, ExtensionRegistryLite lite)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(buffer, lite);
    }

    public ListTransformationForRegCodeResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public static ListTransformationForRegCodeResponse parseDelimitedFrom(InputStream stream,
        ExtensionRegistryLite lite) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, lite);
    }

    public static ListTransformationForRegCodeResponse parseFrom(ByteString string)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(string);
    }

    @java.lang.Override
    public ListTransformationForRegCodeResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The default instance gets an empty builder directly, and any other message is merged into a
     * new builder.
     */
    @java.lang.Override
    public ListTransformationForRegCodeResponse.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new ListTransformationForRegCodeResponse.Builder()
          : new ListTransformationForRegCodeResponse.Builder().mergeFrom(this);
    }

    public static ListTransformationForRegCodeResponse parseFrom(ByteString string, ExtensionRegistryLite lite)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(string, lite);
    }

    @java.lang.Override
    public ListTransformationForRegCodeResponse.Builder newBuilderForType() {
      return newBuilder();
    }

    public static ListTransformationForRegCodeResponse parseFrom(byte[] bs) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bs);
    }

    /**
     * The parent receives change notifications when this builder is nested inside another builder.
     */
    @java.lang.Override
    public ListTransformationForRegCodeResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new ListTransformationForRegCodeResponse.Builder(parent);
    }

    public ListTransformationForRegCodeResponse() {}

    public static ListTransformationForRegCodeResponse parseFrom(byte[] bs, ExtensionRegistryLite lite)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bs, lite);
    }

    public static ListTransformationForRegCodeResponse parseFrom(InputStream stream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, stream);
    }

    /**
     * Reads tags until readTag returns 0 at end of input or parseUnknownField returns false. Each
     * known tag is the field number shifted left by 3, OR'd with wire type 2 for length-delimited
     * data, so field 1 gives 10, field 2 gives 18 and field 3 gives 26.
     */
    public ListTransformationForRegCodeResponse(CodedInputStream stream, ExtensionRegistryLite lite)
        throws InvalidProtocolBufferException {
      this();
      if (lite == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      int done = 0;
      while (done == 0) {
        try {
          try {
            int readTag = stream.readTag();
            if (readTag != 0) {
              // Reset for each tag; they are created only when an earlier value of the same field
              // must be merged with the new one.
              ErrorMessageOuterClass.BadRequest.Builder badRequestBuilder = null;
              TransformationsForRegCode.Builder transformationsBuilder = null;
              ProtocolVersionOuterClass.ProtocolVersion.Builder protocolVersionBuilder = null;
              // Tag 10: field 1, protocolVersion
              if (readTag == 10) {
                // When field 1 occurs more than once, the later occurrence is merged into the
                // earlier one rather than replacing it.
                ProtocolVersionOuterClass.ProtocolVersion currentVersion = this.protocolVersion;
                if (currentVersion != null) {
                  protocolVersionBuilder = currentVersion.toBuilder();
                }
                ProtocolVersionOuterClass.ProtocolVersion version = this.protocolVersion = stream.readMessage(
                    ProtocolVersionOuterClass.ProtocolVersion.parser(), lite);
                if (protocolVersionBuilder != null) {
                  protocolVersionBuilder.mergeFrom(version);
                  this.protocolVersion = protocolVersionBuilder.buildPartial();
                }
                continue;
              }
              // Tag 18: field 2, transformationsForRegCode
              if (readTag == 18) {
                // A repeated field 2 merges into an existing transformations value; if the oneof
                // held a BadRequest, the new value replaces it and the case switches to 2.
                if (responseCase == 2) {
                  transformationsBuilder = ((TransformationsForRegCode) responseMessage).toBuilder();
                }
                MessageLite parsed = (MessageLite) (responseMessage = stream.readMessage(
                    TransformationsForRegCode.parser(), lite));
                if (transformationsBuilder != null) {
                  transformationsBuilder.mergeFrom((TransformationsForRegCode) parsed);
                  responseMessage = transformationsBuilder.buildPartial();
                }
                responseCase = 2;
                continue;
              }
              // Tag 26: field 3, badRequest
              if (readTag == 26) {
                // Works the same way as field 2: merges only into an existing BadRequest,
                // otherwise replaces whatever the oneof held and sets the case to 3.
                if (responseCase == 3) {
                  badRequestBuilder = ((ErrorMessageOuterClass.BadRequest) responseMessage).toBuilder();
                }
                MessageLite parsed = (MessageLite) (responseMessage = stream.readMessage(
                    ErrorMessageOuterClass.BadRequest.parser(), lite));
                if (badRequestBuilder != null) {
                  badRequestBuilder.mergeFrom((ErrorMessageOuterClass.BadRequest) parsed);
                  responseMessage = badRequestBuilder.buildPartial();
                }
                responseCase = 3;
                continue;
              }
              // Unrecognised tags are kept in unknownFieldsBuilder so that writeTo can re-emit
              // them unchanged.
              if (parseUnknownField(stream, unknownFieldsBuilder, lite, readTag)) {
                continue;
              }
            }
            done = 1;
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
          }
        } catch (Throwable e) {
          unknownFields = unknownFieldsBuilder.build();
          makeExtensionsImmutable();
          throw e;
        }
      }
      unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }

    public static ListTransformationForRegCodeResponse parseFrom(InputStream stream, ExtensionRegistryLite lite)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, stream, lite);
    }

    public static ListTransformationForRegCodeResponse parseFrom(CodedInputStream stream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, stream);
    }

    public static ListTransformationForRegCodeResponse parseFrom(CodedInputStream stream,
        ExtensionRegistryLite lite) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, stream, lite);
    }

    /**
     * Reports the global GeneratedMessageV3 flag for forcing nested field builders.
     */
    public static boolean useFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * Writes the field directly and returns the value it was given.
     */
    public static ProtocolVersionOuterClass.ProtocolVersion setProtocolVersion(ListTransformationForRegCodeResponse response,
        ProtocolVersionOuterClass.ProtocolVersion version) {
      response.protocolVersion = version;
      return version;
    }

    /**
     * Must be paired with setResponseCase so that the getters' casts match the stored object's
     * type.
     */
    public static Object setResponseMessage(ListTransformationForRegCodeResponse response, Object message) {
      response.responseMessage = message;
      return message;
    }

    /**
     * The number stored here decides which cast the oneof getters apply to responseMessage.
     */
    public static int setResponseCase(ListTransformationForRegCodeResponse response, int caseNumber) {
      response.responseCase = caseNumber;
      return caseNumber;
    }

    public static UnknownFieldSet unknownFieldsOf(ListTransformationForRegCodeResponse response) {
      return response.unknownFields;
    }

    public static Parser accessParser() {
      return PARSER;
    }

    public static ListTransformationForRegCodeResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Delegates to the outer class's descriptor for this message type.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return TransformationForRegCodeOuterClass.listResponseDescriptor();
    }

    public static Parser<ListTransformationForRegCodeResponse> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<ListTransformationForRegCodeResponse> getParserForType() {
      return PARSER;
    }

    /**
     * Never returns null: an unset field yields the default instance, so use hasProtocolVersion to
     * tell unset apart from empty.
     */
    @java.lang.Override
    public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
      ProtocolVersionOuterClass.ProtocolVersion version = this.protocolVersion;
      return version == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : version;
    }

    @java.lang.Override
    public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
      return getProtocolVersion();
    }

    /**
     * Returns null when responseCase holds a number outside 0, 2 and 3.
     */
    @java.lang.Override
    public ResponseCase getResponseCase() {
      return ResponseCase.forNumber(responseCase);
    }

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @java.lang.Override
    public boolean hasBadRequest() {
      return responseCase == 3;
    }

    @java.lang.Override
    public boolean hasProtocolVersion() {
      return protocolVersion != null;
    }

    @java.lang.Override
    public boolean hasTransformationsForRegCode() {
      return responseCase == 2;
    }

    /**
     * Called by the protobuf runtime to create a blank instance; the parameter exists only to give
     * the method its signature.
     */
    @java.lang.Override
    public java.lang.Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ListTransformationForRegCodeResponse();
    }
  }

}
