/*
 * Holds one delete request for transformations tied to a registration code: an optional protocol
 * version, the registration code text, and a one-of target that names either a list of
 * transformations or an empty "all" marker. Bytes enter through PARSER, which runs the stream
 * constructor to read tagged fields; writeTo and getSerializedSize emit the same fields under the
 * same conditions, and equals and hashCode compare the same set. The one-of lives in the paired
 * fields targetCase_ and target_, which must change together. regCode_ flips between String and
 * ByteString forms as the getters cache conversions, and size and hash results are memoized after
 * first use.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Empty;
import com.google.protobuf.EmptyOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import protohashing.HashCombiner;

public final class TransformationForRegCodeOuterClass {

    /**
     * Looked up by position, index 0 of the file's message types, so it depends on the order of
     * messages in the schema.
     */
    public static final Descriptors.Descriptor deleteRequestDescriptor =
            getDescriptor()
                    .getMessageTypes()
                    .get(0);
    public static final GeneratedMessageV3.FieldAccessorTable deleteRequestFieldAccessorTable;
    public static final Descriptors.Descriptor secondMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
    public static final Descriptors.Descriptor thirdMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
    public static final Descriptors.Descriptor fourthMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fourthMessageFieldAccessorTable;
    public static final Descriptors.Descriptor fifthMessageDescriptor;
    public static final Descriptors.Descriptor sixthMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable sixthMessageFieldAccessorTable;


    /**
     * Read-only view shared by the message and its builder, so callers can read fields without
     * knowing which one they hold.
     */
    public interface DeleteTransformationForRegCodeRequestOrBuilder extends
        MessageOrBuilder {

    boolean hasProtocolVersion();
    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();
    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    String getRegCode();
    ByteString
    getRegCodeBytes();

    boolean hasAll();
    Empty getAll();
    EmptyOrBuilder getAllOrBuilder();

    boolean hasTransformationsForRegCode();
    DeleteTransformationForRegCodeRequest.TransformationsForRegCode getTransformationsForRegCode();
    DeleteTransformationForRegCodeRequest.TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder();

    /**
     * Reports which member of the one-of, if any, is set; the two has-methods for that one-of
     * follow from it.
     */
    public DeleteTransformationForRegCodeRequest.TargetCase getTargetCase();
  }

  public  static final class DeleteTransformationForRegCodeRequest extends
      GeneratedMessageV3 implements
      DeleteTransformationForRegCodeRequestOrBuilder {
  private static final long serialVersionUID = 0L;
    /**
     * Builds the message from a builder's accumulated state.
     */
    public DeleteTransformationForRegCodeRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * regCode_ starts as "" so its getters never meet null; protocolVersion_ stays null to mean
     * absent and targetCase_ stays 0 for no target.
     */
    public DeleteTransformationForRegCodeRequest() {
      regCode_ = "";
    }

    /**
     * Returns a fresh empty message, not a copy of this one.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new DeleteTransformationForRegCodeRequest();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tagged fields until end of input; each tag is (field number << 3) | wire type, and
     * every field here is length-delimited (type 2).
     */
    public DeleteTransformationForRegCodeRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // The registry is checked before any bytes are read, so a null one fails fast with no
      // partial message.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at end of input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // Tag 10 is field 1: (1 << 3) | 2. If field 1 appears twice, the second copy is merged
            // into the first instead of replacing it.
            case 10: {
              ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
              if (protocolVersion_ != null) {
                subBuilder = protocolVersion_.toBuilder();
              }
              protocolVersion_ = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(protocolVersion_);
                protocolVersion_ = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 18 is field 2; readStringRequireUtf8 rejects bytes that are not valid UTF-8, so
            // regCode_ holds a String after parsing.
            case 18: {
              String s = input.readStringRequireUtf8();

              regCode_ = s;
              break;
            }
            // Tag 26 is field 3. An earlier field-3 payload is merged with this one, but a
            // previously read "all" member is simply replaced, since the one-of keeps only the
            // last member seen.
            case 26: {
              TransformationsForRegCode.Builder subBuilder = null;
              if (targetCase_ == 3) {
                subBuilder = ((TransformationsForRegCode) target_).toBuilder();
              }
              target_ = input.readMessage(TransformationsForRegCode.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((TransformationsForRegCode) target_);
                target_ = subBuilder.buildPartial();
              }
              targetCase_ = 3;
              break;
            }
            // Tag 34 is field 4, the "all" member; reading it discards any transformation list
            // read before it.
            case 34: {
              Empty.Builder subBuilder = null;
              if (targetCase_ == 4) {
                subBuilder = ((Empty) target_).toBuilder();
              }
              target_ =
                  input.readMessage(Empty.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((Empty) target_);
                target_ = subBuilder.buildPartial();
              }
              targetCase_ = 4;
              break;
            }
            // Unrecognized tags are kept in unknownFields; parseUnknownField returns false on an
            // end-group tag, which also stops the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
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
    public static final Descriptors.Descriptor
    getDescriptor() {
      return TransformationForRegCodeOuterClass.getDeleteTransformationForRegCodeRequestDescriptor();
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return TransformationForRegCodeOuterClass.getDeleteTransformationForRegCodeRequestFieldAccessorTable()
              .ensureFieldAccessorsInitialized(
              DeleteTransformationForRegCodeRequest.class, Builder.class);
    }

    /**
     * Read view of a list of transformation names, each available as a String or as its raw UTF-8
     * bytes by index.
     */
    public interface TransformationsForRegCodeOrBuilder extends
        MessageOrBuilder {

      List<String>
          getTransformationNameList();
      int getTransformationNameCount();
      String getTransformationName(int index);
      ByteString
          getTransformationNameBytes(int index);
    }

    /**
     * Invariant: target_ holds a TransformationsForRegCode when targetCase_ is 3 and an Empty when
     * it is 4; at 0 its content is ignored by every reader here.
     */
    public int targetCase_ = 0;
    public Object target_;
    public enum TargetCase
        implements Internal.EnumLite,
            AbstractMessageLite.InternalOneOfEnum {
      TRANSFORMATIONS_FOR_REG_CODE(3),
      ALL(4),
      TARGET_NOT_SET(0);
      private final int value;
      private TargetCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static TargetCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any number other than 0, 3 or 4.
       */
      public static TargetCase forNumber(int value) {
        switch (value) {
          case 3: return TRANSFORMATIONS_FOR_REG_CODE;
          case 4: return ALL;
          case 0: return TARGET_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    @Override
    public TargetCase
    getTargetCase() {
      return TargetCase.forNumber(
          targetCase_);
    }

    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    /**
     * Null means absent; getProtocolVersion substitutes the default instance, so use
     * hasProtocolVersion to tell "unset" from "set to defaults".
     */
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
    @Override
    public boolean hasProtocolVersion() {
      return protocolVersion_ != null;
    }
    @Override
    public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
      return protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
    }
    @Override
    public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
      return getProtocolVersion();
    }

    public static final int REG_CODE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; volatile so a conversion cached by one thread is seen
     * by others, and both forms carry the same text.
     */
    public volatile Object regCode_;
    @Override
    public String getRegCode() {
      Object ref = regCode_;
      // After the first call converts bytes, the String replaces them, so later calls skip
      // decoding.
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        regCode_ = s;
        return s;
      }
    }
    @Override
    public ByteString
    getRegCodeBytes() {
      Object ref = regCode_;
      // The mirror of getRegCode: the encoded bytes replace the String so repeated serialization
      // encodes only once.
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        regCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TRANSFORMATIONS_FOR_REG_CODE_FIELD_NUMBER = 3;
    @Override
    public boolean hasTransformationsForRegCode() {
      return targetCase_ == 3;
    }
    @Override
    public TransformationsForRegCode getTransformationsForRegCode() {
      if (targetCase_ == 3) {
         return (TransformationsForRegCode) target_;
      }
      // When the other member is set, this returns the default instance, e.g. with "all" set it
      // yields an empty list while hasTransformationsForRegCode is false.
      return TransformationsForRegCode.getDefaultInstance();
    }
    @Override
    public TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder() {
      if (targetCase_ == 3) {
         return (TransformationsForRegCode) target_;
      }
      return TransformationsForRegCode.getDefaultInstance();
    }

    public static final int ALL_FIELD_NUMBER = 4;
    @Override
    public boolean hasAll() {
      return targetCase_ == 4;
    }
    @Override
    public Empty getAll() {
      if (targetCase_ == 4) {
         return (Empty) target_;
      }
      // The default Empty is returned when "all" is not the active member; hasAll is the only way
      // to tell the cases apart.
      return Empty.getDefaultInstance();
    }
    @Override
    public EmptyOrBuilder getAllOrBuilder() {
      if (targetCase_ == 4) {
         return (Empty) target_;
      }
      return Empty.getDefaultInstance();
    }

    /**
     * -1 means not yet checked, 0 false, 1 true; with no required fields the check always settles
     * on true.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (protocolVersion_ != null) {
        output.writeMessage(1, getProtocolVersion());
      }
      // Emptiness is tested via getRegCodeBytes, which may switch regCode_ to its byte form;
      // writeString accepts either form.
      if (!getRegCodeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, regCode_);
      }
      if (targetCase_ == 3) {
        output.writeMessage(3, (TransformationsForRegCode) target_);
      }
      // An "all" member is written even though Empty has no content, because its presence is the
      // information: tag 34 plus a zero length, 2 bytes in all.
      if (targetCase_ == 4) {
        output.writeMessage(4, (Empty) target_);
      }
      // Unknown fields go last, so fields this code does not know survive a read-write round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      // memoizedSize is -1 until computed; the conditions below must match writeTo exactly or the
      // length prefixes written by callers would be wrong.
      if (size != -1) return size;

      size = 0;
      if (protocolVersion_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getProtocolVersion());
      }
      if (!getRegCodeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, regCode_);
      }
      if (targetCase_ == 3) {
        size += CodedOutputStream
          .computeMessageSize(3, (TransformationsForRegCode) target_);
      }
      if (targetCase_ == 4) {
        size += CodedOutputStream
          .computeMessageSize(4, (Empty) target_);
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
      if (!(obj instanceof DeleteTransformationForRegCodeRequest)) {
        // Objects of another type are handed to the superclass comparison rather than being
        // rejected here.
        return super.equals(obj);
      }
      DeleteTransformationForRegCodeRequest other = (DeleteTransformationForRegCodeRequest) obj;

      if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
      if (hasProtocolVersion()) {
        if (!getProtocolVersion()
            .equals(other.getProtocolVersion())) return false;
      }
      // Compared as text, so a String form and a ByteString form of the same code are equal.
      if (!getRegCode()
          .equals(other.getRegCode())) return false;
      // Matching the case first means the switch only compares payloads of the same member.
      if (!getTargetCase().equals(other.getTargetCase())) return false;
      switch (targetCase_) {
        case 3:
          if (!getTransformationsForRegCode()
              .equals(other.getTransformationsForRegCode())) return false;
          break;
        case 4:
          if (!getAll()
              .equals(other.getAll())) return false;
          break;
        case 0:
        default:
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 marks "not computed", so a hash that really is 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor's hash keeps different message types with equal field values from
      // hashing alike.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasProtocolVersion()) {
        // The field number 1 is passed to HashCombiner.combine with 37 and 53 before the value's
        // hash is added, and fields 2, 3 and 4 follow the same pattern with their own numbers.
        hash = HashCombiner.combine(hash, 37, 1, 53);
        hash = hash + getProtocolVersion().hashCode();
      }
      // Unlike the protocol version, the registration code is hashed even when empty, matching
      // equals, which always compares it.
      hash = HashCombiner.combine(hash, 37, 2, 53);
      hash = hash + getRegCode().hashCode();
      switch (targetCase_) {
        case 3:
          hash = HashCombiner.combine(hash, 37, 3, 53);
          hash = hash + getTransformationsForRegCode().hashCode();
          break;
        case 4:
          hash = HashCombiner.combine(hash, 37, 4, 53);
          hash = hash + getAll().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static DeleteTransformationForRegCodeRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeleteTransformationForRegCodeRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeleteTransformationForRegCodeRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeleteTransformationForRegCodeRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeleteTransformationForRegCodeRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeleteTransformationForRegCodeRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream and CodedInputStream forms go through parseWithIOException so plain I/O
     * failures surface as IOException.
     */
    public static DeleteTransformationForRegCodeRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static DeleteTransformationForRegCodeRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and parses only that many bytes, allowing several
     * messages on one stream.
     */
    public static DeleteTransformationForRegCodeRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static DeleteTransformationForRegCodeRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static DeleteTransformationForRegCodeRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static DeleteTransformationForRegCodeRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The prototype's set fields are merged into a builder that starts empty.
     */
    public static Builder newBuilder(DeleteTransformationForRegCodeRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The shared default instance skips the merge, since it has nothing to copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Shared empty message behind getDefaultInstance and newBuilder; it is never filled, so every
     * caller sees the same defaults.
     */
    public static final DeleteTransformationForRegCodeRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DeleteTransformationForRegCodeRequest();
    }

    public static DeleteTransformationForRegCodeRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom overload ends here; the stream constructor does the reading, and
     * InvalidProtocolBufferException passes through with the partial message attached.
     */
    public static final Parser<DeleteTransformationForRegCodeRequest>
        PARSER = new AbstractParser<DeleteTransformationForRegCodeRequest>() {
      @Override
      public DeleteTransformationForRegCodeRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new DeleteTransformationForRegCodeRequest(input, extensionRegistry);
      }
    };

    public static Parser<DeleteTransformationForRegCodeRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<DeleteTransformationForRegCodeRequest> getParserForType() {
      return PARSER;
    }

    @Override
    public DeleteTransformationForRegCodeRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

}
