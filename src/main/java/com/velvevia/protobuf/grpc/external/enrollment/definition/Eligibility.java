package com.velvevia.protobuf.grpc.external.enrollment.definition;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.WrappersProto;
import com.velvevia.protobuf.common.eligibility.RealTimeEligibilityFlagOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.common.user.program.ProgramOuterClass;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.TimestampMerger;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.Internal;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Eligibility {

  /**
   * Registers all of the extensions for this metadata in the {@code ExtensionRegistry}
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * Registers all of the extensions defined in this metadata in the {@code ExtensionRegistry}
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_fieldAccessorTable;

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_fieldAccessorTable;

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_fieldAccessorTable;

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_fieldAccessorTable;

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_fieldAccessorTable;

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_fieldAccessorTable;

  public static Descriptors.Descriptor getEligibilityCheckResultDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getEligibilityCheckResultFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getRealTimeEligibilityDataDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getRealTimeEligibilityDataFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getEligibilityDataDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getEligibilityDataFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getLiveEligibilityFlagDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_descriptor;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getLiveEligibilityFlagFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getSingleEligibilityDataDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getSingleEligibilityDataFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getEligibilityTransactionIdDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getEligibilityTransactionIdFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized eligibility.proto file descriptor
    String[] descriptorData = {
      "\nFlivongo/protobuf/grpc/external/enrollment/definition/eligibility.proto\u00128com.livongo.protobuf.grpc.external.enrollment.definition\u001a\u001fgoogle/protobuf/timestamp.proto\u001a\u001egoogle/protobuf/wrappers.proto\u001a3livongo/protobuf/common/types/protocolVersion.proto\u001aAlivongo/protobuf/common/eligibility/realTimeEligibilityFlag.proto\u001a+velvevia/protobuf/common/user/program.proto\"\u00ec\u0001\n\u0016EligibilityCheckResult\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012T\n\u0011eligible_programs\u0018\u0002 \u0003(\u000e29.com.velvevia.protobuf.common.user.program.Program.Values\u0012.\n\breg_code\u0018\u0003 \u0001(\u000b2\u001c.google.protobuf.StringValue\"\u00e9\u0002\n\u0017RealTimeEligibilityData\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012r\n\u0018eligibility_check_result\u0018\u0003 \u0001(\u000b2P.com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityCheckResult\u0012v\n\u001aeligibility_transaction_id\u0018\u0004 \u0001(\u000b2R.com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityTransactionIdJ\u0004\b\u0002\u0010\u0003R\u000etransaction_id\"\u00fe\u0007\n\u000fEligibilityData\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012|\n\u0015live_eligibility_flag\u0018\u0002 \u0001(\u000b2].com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityData.LiveEligibilityFlag\u0012|\n!legacy_real_time_eligibility_data\u0018\u0003 \u0001(\u000b2Q.com.livongo.protobuf.grpc.external.enrollment.definition.RealTimeEligibilityData\u0012\u0080\u0001\n\u0017single_eligibility_data\u0018\u0004 \u0001(\u000b2_.com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityData.SingleEligibilityData\u001a\u00ac\u0001\n\u0013LiveEligibilityFlag\u0012\u0013\n\tunchecked\u0018\u0001 \u0001(\bH\0\u0012\\\n\tsupported\u0018\u0002 \u0001(\u000e2G.com.livongo.protobuf.common.eligibility.RealTimeEligibilityFlag.ValuesH\0\u0012\u0015\n\u000bunsupported\u0018\u0003 \u0001(\bH\0B\u000b\n\tflag_info\u001a\u00ee\u0002\n\u0015SingleEligibilityData\u0012j\n\u000etransaction_id\u0018\u0001 \u0001(\u000b2R.com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityTransactionId\u0012r\n\u0018eligibility_check_result\u0018\u0002 \u0001(\u000b2P.com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityCheckResult\u0012u\n\u001areal_time_eligibility_data\u0018\u0003 \u0001(\u000b2Q.com.livongo.protobuf.grpc.external.enrollment.definition.RealTimeEligibilityData\"W\n\u0018EligibilityTransactionId\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012/\n\u000bexpires_utc\u0018\u0002 \u0001(\u000b2\u001a.google.protobuf.Timestampb\u0006proto3"
    };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      descriptorData,
      new Descriptors.FileDescriptor[]{
        com.google.protobuf.TimestampProto.getDescriptor(),
        com.google.protobuf.WrappersProto.getDescriptor(),
        com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.getDescriptor(),
        com.velvevia.protobuf.common.eligibility.RealTimeEligibilityFlagOuterClass
          .getDescriptor(),
        com.velvevia.protobuf.common.user.program.ProgramOuterClass.getDescriptor()});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_descriptor,
        new String[]{
          "ProtocolVersion", "EligiblePrograms", "RegCode",});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_descriptor,
        new String[]{
          "ProtocolVersion",
          "EligibilityCheckResult",
          "EligibilityTransactionId",});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor,
        new String[]{
          "ProtocolVersion",
          "LiveEligibilityFlag",
          "LegacyRealTimeEligibilityData",
          "SingleEligibilityData",});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_descriptor =
      internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor
        .getNestedTypes().get(0);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_descriptor,
        new String[]{
          "Unchecked", "Supported", "Unsupported", "FlagInfo",});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_descriptor =
      internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor
        .getNestedTypes().get(1);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_descriptor,
        new String[]{
          "TransactionId",
          "EligibilityCheckResult",
          "RealTimeEligibilityData",});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_descriptor,
        new String[]{
          "Id", "ExpiresUtc",});
    com.google.protobuf.TimestampProto.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
    com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.getDescriptor();
    com.velvevia.protobuf.common.eligibility.RealTimeEligibilityFlagOuterClass
      .getDescriptor();
    com.velvevia.protobuf.common.user.program.ProgramOuterClass.getDescriptor();
  }

  public interface EligibilityTransactionIdOrBuilder extends
      MessageOrBuilder {

    String getId();
    ByteString
        getIdBytes();

    boolean hasExpiresUtc();
    Timestamp getExpiresUtc();
    TimestampOrBuilder getExpiresUtcOrBuilder();
  }
  public static final class EligibilityTransactionId extends GeneratedMessageV3 implements
      EligibilityTransactionIdOrBuilder {
    private static final long serialVersionUID = 0L;

    public static final int ID_FIELD_NUMBER = 1;
    public static final int EXPIRES_UTC_FIELD_NUMBER = 2;


    public EligibilityTransactionId(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Field defaults: an empty id and no expiration timestamp.
     */
    public EligibilityTransactionId() {
      id_ = "";
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new EligibilityTransactionId();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public EligibilityTransactionId(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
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
            // Tag 0 means the input has ended.
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField returns false on an end-group tag, which also stops the loop;
              // any other unrecognized field is kept in unknownFields.
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); it is read as a string and must be
            // valid UTF-8, or parsing fails.
            case 10: {
              String s = input.readStringRequireUtf8();

              id_ = s;
              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18). If the field occurs more than
            // once in the input, each later copy is merged into the earlier one rather than
            // replacing it.
            case 18: {
              Timestamp.Builder subBuilder = null;
              if (expiresUtc_ != null) {
                subBuilder = expiresUtc_.toBuilder();
              }
              expiresUtc_ = input.readMessage(Timestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(expiresUtc_);
                expiresUtc_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached so callers can still see the fields read before
        // the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.class,
              com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.Builder.class
          );
    }

    @Override
    public String getId() {
      // If the id is held as bytes, it is decoded once and the String is stored back, so later
      // calls skip the decoding.
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        id_ = s;
        return s;
      }
    }
    @Override
    public ByteString
    getIdBytes() {
      Object ref = id_;
      // If the id is held as a String, it is encoded once and the bytes are stored back for later
      // writes and size checks.
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public boolean hasExpiresUtc() {
      return expiresUtc_ != null;
    }
    @Override
    public Timestamp getExpiresUtc() {
      // An unset timestamp reads as the default Timestamp and never as null; use hasExpiresUtc to
      // tell the two cases apart.
      return expiresUtc_ == null ? Timestamp.getDefaultInstance() : expiresUtc_;
    }
    @Override
    public TimestampOrBuilder getExpiresUtcOrBuilder() {
      return getExpiresUtc();
    }

    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // -1 means not yet checked, 1 true, 0 false. This message has no required fields, so the
      // check always ends at true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      } else if (isInitialized == 0) {
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // An empty id is not written at all, so it reads back the same as an unset id. getIdBytes
      // also caches the UTF-8 bytes in id_ for the write that follows.
      if (!getIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, id_);
      }
      if (expiresUtc_ != null) {
        output.writeMessage(2, getExpiresUtc());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet; after that the value is cached for good,
      // which relies on the message never changing once built.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // These conditions must match writeTo exactly, or the cached size will disagree with the
      // bytes actually written.
      if (!getIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, id_);
      }
      if (expiresUtc_ != null) {
        size += CodedOutputStream
            .computeMessageSize(2, getExpiresUtc());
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
      if (!(obj instanceof com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId)) {
        // Other types are handed to the generic comparison instead of returning false straight
        // away.
        return super.equals(obj);
      }
      com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId other = (com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId) obj;

      if (!getId()
          .equals(other.getId())) return false;
      // A timestamp that is set to its default value and one that is not set count as different.
      if (hasExpiresUtc() != other.hasExpiresUtc()) return false;
      if (hasExpiresUtc()) {
        if (!getExpiresUtc()
            .equals(other.getExpiresUtc())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means the hash has not been computed; a hash that really comes out as 0 is simply
      // computed again on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId().hashCode();
      if (hasExpiresUtc()) {
        hash = (53 * ((37 * hash) + EXPIRES_UTC_FIELD_NUMBER));
        hash = hash + getExpiresUtc().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * IOExceptions from the stream are passed through as they are rather than wrapped as protocol
     * errors.
     */
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId prototype) {
      // Starts from an empty builder and copies in every field the prototype has set.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets an empty Builder without a merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionIdOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_descriptor;
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.class,
                com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.Builder.class
            );
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          GeneratedMessageV3.BuilderParent parent) {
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
        id_ = "";

        // Both the plain value and any field builder are dropped, so the timestamp reads as unset
        // afterwards.
        if (expiresUtcBuilder_ == null) {
          expiresUtc_ = null;
        } else {
          expiresUtc_ = null;
          expiresUtcBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_descriptor;
      }

      @Override
      public com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId getDefaultInstanceForType() {
        return com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.getDefaultInstance();
      }

      @Override
      public com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId build() {
        com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId result = buildPartial();
        // With no required fields this never throws; build and buildPartial give the same result.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId buildPartial() {
        com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId result = new com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId(this);
        // The id is shared as it stands, String or ByteString; both are immutable.
        result.id_ = id_;
        // If a field builder is in use, the timestamp is built from it now; later edits to that
        // builder do not reach this result.
        if (expiresUtcBuilder_ == null) {
          result.expiresUtc_ = expiresUtc_;
        } else {
          result.expiresUtc_ = expiresUtcBuilder_.build();
        }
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
        if (other instanceof com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId) {
          return mergeFrom((com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.getDefaultInstance()) return this;
        // Only a non-empty id overwrites; a merge can never clear an id that is already set.
        if (!other.getId().isEmpty()) {
          id_ = other.id_;
          onChanged();
        }
        // The incoming timestamp is merged into the current one, not swapped in.
        if (other.hasExpiresUtc()) {
          mergeExpiresUtc(other.getExpiresUtc());
        }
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
        // If parsing fails part way, the finally block still merges whatever was read before the
        // exception is passed on, so the builder keeps those fields.
        com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public Object id_ = "";

      @Override
      public String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();

          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
      getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {

        // Resets to the default instance's id, which is the empty string.
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      public Builder setIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Rejects bytes that are not valid UTF-8, so the id stays a valid string.
        checkByteStringIsUtf8(value);

        id_ = value;
        onChanged();
        return this;
      }

      /**
       * At most one of expiresUtc_ and expiresUtcBuilder_ is in use: once the field builder
       * exists, expiresUtc_ is kept null and the value lives in the builder.
       */
      public Timestamp expiresUtc_;
      public SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> expiresUtcBuilder_;

      @Override
      public boolean hasExpiresUtc() {
        // This becomes true as soon as the field builder exists, even if no value was ever put
        // into it.
        return expiresUtcBuilder_ != null || expiresUtc_ != null;
      }
      @Override
      public Timestamp getExpiresUtc() {
        if (expiresUtcBuilder_ == null) {
          return expiresUtc_ == null ? Timestamp.getDefaultInstance() : expiresUtc_;
        } else {
          return expiresUtcBuilder_.getMessage();
        }
      }
      public Builder setExpiresUtc(Timestamp value) {
        if (expiresUtcBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          expiresUtc_ = value;
          onChanged();
        } else {
          expiresUtcBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder mergeExpiresUtc(Timestamp value) {
        if (expiresUtcBuilder_ == null) {
          if (expiresUtc_ != null) {
            expiresUtc_ =
                TimestampMerger.mergeTimestamps(expiresUtc_, value);
          } else {
            expiresUtc_ = value;
          }
          onChanged();
        } else {
          expiresUtcBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearExpiresUtc() {
        if (expiresUtcBuilder_ == null) {
          expiresUtc_ = null;
          onChanged();
        } else {
          expiresUtc_ = null;
          expiresUtcBuilder_ = null;
        }

        return this;
      }
      public Builder setExpiresUtc(
          Timestamp.Builder builderForValue) {
        if (expiresUtcBuilder_ == null) {
          // The builder passed in is built at call time, so changes made to it afterwards are not
          // seen here.
          expiresUtc_ = builderForValue.build();
          onChanged();
        } else {
          expiresUtcBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * Asking for the nested builder marks the timestamp as present, even if the caller then
       * changes nothing.
       */
      public Timestamp.Builder getExpiresUtcBuilder() {

        onChanged();
        return getExpiresUtcFieldBuilder().getBuilder();
      }
      @Override
      public TimestampOrBuilder getExpiresUtcOrBuilder() {
        if (expiresUtcBuilder_ != null) {
          return expiresUtcBuilder_.getMessageOrBuilder();
        } else {
          return expiresUtc_ == null ?
              Timestamp.getDefaultInstance() : expiresUtc_;
        }
      }
      public final SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder>
      getExpiresUtcFieldBuilder() {
        // Moves the current value into a new field builder and nulls expiresUtc_, so that later
        // reads and writes go through the builder.
        if (expiresUtcBuilder_ == null) {
          expiresUtcBuilder_ = new SingleFieldBuilderV3<>(
              getExpiresUtc(),
              getParentForChildren(),
              isClean());
          expiresUtc_ = null;
        }
        return expiresUtcBuilder_;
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
     * Shared empty instance: empty id, no timestamp. Used as the merge shortcut and as the
     * starting point of newBuilder.
     */
    public static final com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId();
    }

    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parsing goes through the parsing constructor and does not check initialization; the parse
     * methods above all use this parser.
     */
    public static final Parser<EligibilityTransactionId>
        PARSER = new AbstractParser<EligibilityTransactionId>() {
      @Override
      public EligibilityTransactionId parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new EligibilityTransactionId(input, extensionRegistry);
      }
    };

    public static Parser<EligibilityTransactionId> parser() {
      return PARSER;
    }

    @Override
    public Parser<EligibilityTransactionId> getParserForType() {
      return PARSER;
    }

    @Override
    public com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }


    /**
     * Holds either a String or a ByteString, never anything else. The getters swap in whichever
     * form was last asked for, so a read can replace this reference; volatile keeps that swap
     * visible across threads.
     */
    public volatile Object id_;
    public Timestamp expiresUtc_;

  }

    public interface EligibilityCheckResultOrBuilder extends MessageOrBuilder {
        ProgramOuterClass.Program.Values getEligiblePrograms(int index);

        int getEligibleProgramsCount();

        List<ProgramOuterClass.Program.Values> getEligibleProgramsList();

        int getEligibleProgramsValue(int index);

        List<Integer> getEligibleProgramsValueList();

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        StringValue getRegCode();

        StringValueOrBuilder getRegCodeOrBuilder();

        boolean hasProtocolVersion();

        boolean hasRegCode();
    }

    /**
     * Message with protocol_version (field 1), eligible_programs (field 2, a repeated enum kept as
     * raw numbers) and reg_code (field 3, a wrapped string). Presence of fields 1 and 3 is tracked
     * by a null check.
     */
    public static final class EligibilityCheckResult extends GeneratedMessageV3
            implements EligibilityCheckResultOrBuilder {
        public static final int ELIGIBLE_PROGRAMS_FIELD_NUMBER = 2;
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
        public static final int REG_CODE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        // Maps raw enum numbers to Program.Values, falling back to UNRECOGNIZED for unknown numbers
        public static final Internal.ListAdapter.Converter<Integer, ProgramOuterClass.Program.Values> eligibleProgramsConverter = new Internal.ListAdapter.Converter<Integer, ProgramOuterClass.Program.Values>() {
            @Override
            public ProgramOuterClass.Program.Values convert(Integer integer) {
                ProgramOuterClass.Program.Values values = ProgramOuterClass.Program.Values.valueOf(integer.intValue());
                // Null from valueOf means the number has no constant in this build of
                // Program.Values.
                return values == null ? ProgramOuterClass.Program.Values.UNRECOGNIZED : values;
            }
        };
        public static final EligibilityCheckResult DEFAULT_INSTANCE = new EligibilityCheckResult();
        public static final Parser<EligibilityCheckResult> PARSER = new AbstractParser<EligibilityCheckResult>() {
            @Override
            public EligibilityCheckResult parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                return new EligibilityCheckResult(stream, lite);
            }
        };
        // Byte size of the packed eligible_programs payload, cached by getSerializedSize() for writeTo()
        public int eligibleProgramsMemoizedSerializedSize;
        public byte memoizedIsInitialized = -1;
        public List<Integer> eligiblePrograms_;
        public StringValue regCode_;
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

        public static EligibilityCheckResult.Builder newBuilder() {
            // Every builder starts from the shared default instance.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static EligibilityCheckResult parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
        }

        public static EligibilityCheckResult parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(buffer);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof EligibilityCheckResult)) {
                // Other types fall to the superclass comparison instead of returning false
                // outright.
                return super.equals(o);
            }
            EligibilityCheckResult result = (EligibilityCheckResult) o;
            if (hasProtocolVersion() != result.hasProtocolVersion()) {
                return false;
            }
            if (hasProtocolVersion() && !getProtocolVersion().equals(result.getProtocolVersion())) {
                return false;
            }
            // This compares raw numbers, so two different unknown enum values are unequal even
            // though both read back as UNRECOGNIZED.
            if (!eligiblePrograms_.equals(result.eligiblePrograms_)) {
                return false;
            }
            if (hasRegCode() != result.hasRegCode()) {
                return false;
            }
            if (hasRegCode() && !getRegCode().equals(result.getRegCode())) {
                return false;
            }
            if (!unknownFields.equals(result.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            // -1 marks a size not computed yet. Once set, the first result is reused for every
            // later call.
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = protocolVersion_ != null ? CodedOutputStream.computeMessageSize(1, getProtocolVersion()) + 0 : 0;
            int dataSize = 0;
            for (int index = 0; index < eligiblePrograms_.size(); index++) {
                dataSize += CodedOutputStream.computeEnumSizeNoTag(eligiblePrograms_.get(index));
            }
            int total = size + dataSize;
            // An empty list writes nothing for field 2, not even a tag. For example, values 1 and
            // 3 give dataSize 2, and the field adds 1 tag byte and 1 length byte, 4 bytes in all.
            if (!getEligibleProgramsList().isEmpty()) {
                // one byte for the packed field's tag, then the length prefix
                total++;
                total += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
            }
            // This is stored even when dataSize is 0. writeTo reads it only when the list is
            // non-empty.
            eligibleProgramsMemoizedSerializedSize = dataSize;
            int withRegCode = regCode_ != null ? total + CodedOutputStream.computeMessageSize(3, getRegCode()) : total;
            return this.memoizedSize = unknownFields.getSerializedSize() + withRegCode;
        }

        @Override
        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            // 0 doubles as "not computed", so a message whose hash happens to be 0 is recomputed
            // on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasProtocolVersion()) {
                hash = ((hash * 37) + PROTOCOL_VERSION_FIELD_NUMBER) * 53 + getProtocolVersion().hashCode();
            }
            // Only present fields contribute, each mixed with its field number, so an empty list
            // hashes the same as an absent one.
            if (getEligibleProgramsCount() > 0) {
                hash = ((hash * 37) + ELIGIBLE_PROGRAMS_FIELD_NUMBER) * 53 + eligiblePrograms_.hashCode();
            }
            int result = (hasRegCode() ? ((hash * 37) + REG_CODE_FIELD_NUMBER) * 53 + getRegCode().hashCode() : hash) * 29;
            return this.memoizedHashCode = unknownFields.hashCode() + result;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(EligibilityCheckResult.class, EligibilityCheckResult.Builder.class);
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
            // No required fields exist to check, so the first call caches 1 and every call returns
            // true.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            // Must run before anything is written. It fills
            // eligibleProgramsMemoizedSerializedSize, which becomes the packed length prefix
            // below. On an instance whose size was never computed, skipping it would write a zero
            // length and leave the enum bytes outside field 2.
            getSerializedSize();
            // Fields are written in ascending field-number order: 1, 2, 3, then unknown fields.
            if (protocolVersion_ != null) {
                stream.writeMessage(1, getProtocolVersion());
            }
            if (getEligibleProgramsList().size() > 0) {
                // tag of field 2 as a length-delimited (packed) field
                stream.writeUInt32NoTag(18);
                stream.writeUInt32NoTag(eligibleProgramsMemoizedSerializedSize);
            }
            for (int index = 0; index < eligiblePrograms_.size(); index++) {
                stream.writeEnumNoTag(eligiblePrograms_.get(index));
            }
            if (regCode_ != null) {
                stream.writeMessage(3, getRegCode());
            }
            unknownFields.writeTo(stream);
        }

        public static EligibilityCheckResult.Builder newBuilder(EligibilityCheckResult result) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(result);
        }

        public static EligibilityCheckResult parseFrom(ByteBuffer buffer, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(buffer, lite);
        }

        public EligibilityCheckResult(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static EligibilityCheckResult parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, lite);
        }

        public static EligibilityCheckResult parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(string);
        }

        @Override
        public EligibilityCheckResult getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public EligibilityCheckResult.Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped.
            return this == DEFAULT_INSTANCE ? new EligibilityCheckResult.Builder()
                    : new EligibilityCheckResult.Builder().mergeFrom(this);
        }

        public static EligibilityCheckResult parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(string, lite);
        }

        @Override
        public EligibilityCheckResult.Builder newBuilderForType() {
            return newBuilder();
        }

        public EligibilityCheckResult() {
            eligiblePrograms_ = Collections.emptyList();
        }

        public static EligibilityCheckResult parseFrom(byte[] bs) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bs);
        }

        @Override
        public EligibilityCheckResult.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new EligibilityCheckResult.Builder(parent);
        }

        public static EligibilityCheckResult parseFrom(byte[] bs, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bs, lite);
        }

        public static EligibilityCheckResult parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream);
        }

        public EligibilityCheckResult(CodedInputStream stream, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are consumed.
            if (lite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // bit 1 set once eligiblePrograms_ has been replaced by a mutable list
            int mutableBits = 0;
            try {
                while (!done) {
                    int readTag = stream.readTag();
                    if (readTag != 0) {
                        StringValue.Builder regCodeBuilder = null;
                        ProtocolVersionOuterClass.ProtocolVersion.Builder protocolVersionBuilder = null;
                        // Tags are (field number << 3) | wire type, so 10 = (1 << 3) | 2 is
                        // protocol_version as a length-delimited message. A tag of 0 means end of
                        // input.
                        if (readTag == 10) {
                            // If protocol_version appears more than once, the later occurrence is
                            // merged into the earlier one rather than replacing it.
                            ProtocolVersionOuterClass.ProtocolVersion current = protocolVersion_;
                            if (current != null) {
                                protocolVersionBuilder = current.toBuilder();
                            }
                            ProtocolVersionOuterClass.ProtocolVersion version = protocolVersion_ = stream.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(),
                                    lite);
                            if (protocolVersionBuilder != null) {
                                protocolVersionBuilder.mergeFrom(version);
                                protocolVersion_ = protocolVersionBuilder.buildPartial();
                            }
                            continue;
                        }
                        // 16 = (2 << 3) | 0 is one eligible_programs value written unpacked as a
                        // varint. Both this and the packed form below are accepted, since a
                        // repeated enum may arrive in either encoding.
                        if (readTag == 16) {
                            int readEnum = stream.readEnum();
                            // The list is allocated only on the first value, so a message without
                            // field 2 keeps the shared empty list.
                            if ((mutableBits & 1) == 0) {
                                eligiblePrograms_ = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            // Raw numbers are stored unchecked, so values outside Program.Values
                            // survive a parse and are written back unchanged. Only the typed
                            // getters turn them into UNRECOGNIZED.
                            eligiblePrograms_.add(Integer.valueOf(readEnum));
                            continue;
                        }
                        // 18 = (2 << 3) | 2 is the packed form: a byte length, then enum varints
                        // back to back until that many bytes are consumed.
                        if (readTag == 18) {
                            // The limit stops readEnum from running past the packed block.
                            // popLimit must follow so the rest of the message is read with the
                            // outer limit restored.
                            int pushLimit = stream.pushLimit(stream.readRawVarint32());
                            while (stream.getBytesUntilLimit() > 0) {
                                int readEnum = stream.readEnum();
                                if ((mutableBits & 1) == 0) {
                                    eligiblePrograms_ = new ArrayList<>();
                                    mutableBits |= 1;
                                }
                                eligiblePrograms_.add(Integer.valueOf(readEnum));
                            }
                            stream.popLimit(pushLimit);
                            continue;
                        }
                        if (readTag == 26) {
                            // Repeated reg_code occurrences are merged the same way as
                            // protocol_version.
                            StringValue current = this.regCode_;
                            if (current != null) {
                                regCodeBuilder = current.toBuilder();
                            }
                            StringValue value = this.regCode_ = stream.readMessage(StringValue.parser(), lite);
                            if (regCodeBuilder != null) {
                                regCodeBuilder.mergeFrom(value);
                                this.regCode_ = regCodeBuilder.buildPartial();
                            }
                            continue;
                        }
                        // Unrecognised tags are kept in unknownFieldsBuilder so they round-trip
                        // through writeTo. A false return, such as for an end-group tag, ends
                        // parsing like tag 0.
                        if (parseUnknownField(stream, unknownFieldsBuilder, lite, readTag)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped so callers only see
                // InvalidProtocolBufferException, with whatever was read so far attached.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // This runs on failure too, so the partial message attached to the exception still
                // holds an unmodifiable list and the unknown fields collected so far.
                if ((mutableBits & 1) != 0) {
                    eligiblePrograms_ = Collections.unmodifiableList(eligiblePrograms_);
                }
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static EligibilityCheckResult parseFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream, lite);
        }

        public static EligibilityCheckResult parseFrom(CodedInputStream stream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream);
        }

        public static EligibilityCheckResult parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream, lite);
        }

        public static Internal.ListAdapter.Converter getEligibleProgramsConverter() {
            return eligibleProgramsConverter;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        // Static field accessors used by the builder
        public static ProtocolVersionOuterClass.ProtocolVersion setProtocolVersionField(EligibilityCheckResult result,
                ProtocolVersionOuterClass.ProtocolVersion protocolVersion) {
            result.protocolVersion_ = protocolVersion;
            return protocolVersion;
        }

        public static List getEligibleProgramsField(EligibilityCheckResult result) {
            return result.eligiblePrograms_;
        }

        public static List setEligibleProgramsField(EligibilityCheckResult result, List eligiblePrograms) {
            result.eligiblePrograms_ = eligiblePrograms;
            return eligiblePrograms;
        }

        public static StringValue setRegCodeField(EligibilityCheckResult result, StringValue regCode) {
            result.regCode_ = regCode;
            return regCode;
        }

        public static UnknownFieldSet getUnknownFieldsOf(EligibilityCheckResult result) {
            return result.unknownFields;
        }

        public static EligibilityCheckResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_descriptor;
        }

        public static Parser<EligibilityCheckResult> parser() {
            return PARSER;
        }

        @Override
        public ProgramOuterClass.Program.Values getEligiblePrograms(int index) {
            return eligibleProgramsConverter.convert(eligiblePrograms_.get(index));
        }

        @Override
        public int getEligibleProgramsCount() {
            return eligiblePrograms_.size();
        }

        @Override
        public List<ProgramOuterClass.Program.Values> getEligibleProgramsList() {
            // This is a fresh converting view over the stored numbers on each call, not a copy.
            return new Internal.ListAdapter<>(eligiblePrograms_, eligibleProgramsConverter);
        }

        @Override
        public int getEligibleProgramsValue(int index) {
            return eligiblePrograms_.get(index).intValue();
        }

        @Override
        public List<Integer> getEligibleProgramsValueList() {
            // This returns the stored list itself, not a copy. Unknown enum numbers appear here as
            // their raw values.
            return eligiblePrograms_;
        }

        @Override
        public Parser<EligibilityCheckResult> getParserForType() {
            return PARSER;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            ProtocolVersionOuterClass.ProtocolVersion current = protocolVersion_;
            // An unset field reads as the default instance. Use hasProtocolVersion to tell unset
            // from default.
            return current == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : current;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return getProtocolVersion();
        }

        @Override
        public StringValue getRegCode() {
            StringValue current = this.regCode_;
            // As with protocol_version, an unset reg_code reads as an empty StringValue. Only
            // hasRegCode tells them apart.
            return current == null ? StringValue.getDefaultInstance() : current;
        }

        @Override
        public StringValueOrBuilder getRegCodeOrBuilder() {
            return getRegCode();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean hasProtocolVersion() {
            return protocolVersion_ != null;
        }

        @Override
        public boolean hasRegCode() {
            return regCode_ != null;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new EligibilityCheckResult();
        }

  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      EligibilityCheckResultOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              EligibilityCheckResult.class, Builder.class);
    }

    public Builder() {
      maybeForceBuilderInitialization();
    }

    /**
     * A builder nested in another builder, which is told of changes through parent.
     */
    public Builder(
      BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    public final void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Both representations of each message field are dropped, which discards any nested field
     * builder. The list goes back to the shared empty list with its ownership bit cleared.
     */
    @Override
    public Builder clear() {
      super.clear();
      if (regCodeBuilder_ == null) {
        regCode_ = null;
      } else {
        regCode_ = null;
        regCodeBuilder_ = null;
      }
      if (protocolVersionBuilder_ == null) {
        protocolVersion_ = null;
      } else {
        protocolVersion_ = null;
        protocolVersionBuilder_ = null;
      }
      eligibleProgramsValues_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_descriptor;
    }

    @Override
    public EligibilityCheckResult getDefaultInstanceForType() {
      return EligibilityCheckResult.getDefaultInstance();
    }

    @Override
    public EligibilityCheckResult build() {
      EligibilityCheckResult result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public EligibilityCheckResult buildPartial() {
      EligibilityCheckResult result = new EligibilityCheckResult(this);
      if (regCodeBuilder_ == null) {
        result.regCode_ = regCode_;
      } else {
        result.regCode_ = regCodeBuilder_.build();
      }
      if (protocolVersionBuilder_ == null) {
        result.protocolVersion_ = protocolVersion_;
      } else {
        result.protocolVersion_ = protocolVersionBuilder_.build();
      }
      // Hands the list to the message as an unmodifiable view and clears the bit, so builder and
      // message now share one list. The next builder write copies it first; without clearing the
      // bit, later builder edits would change the built message.
      if (((bitField0_ & 0x00000001) != 0)) {
        eligibleProgramsValues_ = java.util.Collections.unmodifiableList(eligibleProgramsValues_);
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.eligiblePrograms_ = eligibleProgramsValues_;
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
    /**
     * The same message type takes the field-by-field path below. Any other Message goes through
     * the superclass, reflection-based merge.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof EligibilityCheckResult) {
        return mergeFrom((EligibilityCheckResult)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(EligibilityCheckResult other) {
      // The default instance carries nothing to merge, so the identity check skips all work.
      if (other == EligibilityCheckResult.getDefaultInstance()) return this;
      if (other.hasRegCode()) {
        mergeRegCode(other.getRegCode());
      }
      if (other.hasProtocolVersion()) {
        mergeProtocolVersion(other.getProtocolVersion());
      }
      if (!other.eligiblePrograms_.isEmpty()) {
        // When this builder holds no values, it adopts the other message's list by reference
        // instead of copying. The bit is cleared so that any later add or set copies it first and
        // never mutates the other message.
        if (eligibleProgramsValues_.isEmpty()) {
          eligibleProgramsValues_ = other.eligiblePrograms_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureEligibleProgramsIsMutable();
          eligibleProgramsValues_.addAll(other.eligiblePrograms_);
        }
        onChanged();
      }
      // Unknown fields of the other message are kept alongside this builder's own.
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
      // The message is parsed first and then merged, so fields already read still land in this
      // builder when parsing fails. The finally block merges the partial message before the
      // exception propagates, leaving the builder partly updated on error.
      EligibilityCheckResult parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (EligibilityCheckResult) e.getUnfinishedMessage();
        // The IOException wrapped inside the protobuf exception, if there is one, is rethrown
        // rather than the wrapper.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    public int bitField0_;

    public StringValue regCode_;
    public com.google.protobuf.SingleFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder> regCodeBuilder_;
    /**
     * The field counts as set when either representation is non-null. An explicitly set default
     * instance still reports true.
     */
    public boolean hasRegCode() {
      return regCodeBuilder_ != null || regCode_ != null;
    }
    public StringValue getRegCode() {
      if (regCodeBuilder_ == null) {
        return regCode_ == null ? StringValue.getDefaultInstance() : regCode_;
      } else {
        return regCodeBuilder_.getMessage();
      }
    }
    public Builder setRegCode(StringValue value) {
      if (regCodeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        regCode_ = value;
        onChanged();
      } else {
        regCodeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * The builder is built at call time. Later edits to builderForValue are not seen by this
     * message.
     */
    public Builder setRegCode(
        StringValue.Builder builderForValue) {
      if (regCodeBuilder_ == null) {
        regCode_ = builderForValue.build();
        onChanged();
      } else {
        regCodeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * With a value already present, the fields are merged into a copy of it and the result is
     * kept. With nothing present, the argument is kept as it is.
     */
    public Builder mergeRegCode(StringValue value) {
      if (regCodeBuilder_ == null) {
        if (regCode_ != null) {
          regCode_ =
            StringValue.newBuilder(regCode_).mergeFrom(value).buildPartial();
        } else {
          regCode_ = value;
        }
        onChanged();
      } else {
        regCodeBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearRegCode() {
      if (regCodeBuilder_ == null) {
        regCode_ = null;
        onChanged();
      } else {
        regCode_ = null;
        regCodeBuilder_ = null;
      }

      return this;
    }
    /**
     * onChanged is called up front because the caller may edit the returned builder. Calling this
     * also makes hasRegCode true even if nothing is then edited.
     */
    public StringValue.Builder getRegCodeBuilder() {
      
      onChanged();
      return getRegCodeFieldBuilder().getBuilder();
    }
    public StringValueOrBuilder getRegCodeOrBuilder() {
      if (regCodeBuilder_ != null) {
        return regCodeBuilder_.getMessageOrBuilder();
      } else {
        return regCode_ == null ?
            StringValue.getDefaultInstance() : regCode_;
      }
    }
    /**
     * Switches the field to builder mode. The current value seeds the field builder and regCode_
     * is nulled, so from then on only regCodeBuilder_ holds the value. All accessors test
     * regCodeBuilder_ first for this reason.
     */
    public final com.google.protobuf.SingleFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder>
        getRegCodeFieldBuilder() {
      if (regCodeBuilder_ == null) {
        regCodeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            StringValue, StringValue.Builder, StringValueOrBuilder>(
                getRegCode(),
                getParentForChildren(),
                isClean());
        regCode_ = null;
      }
      return regCodeBuilder_;
    }

    public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
    public com.google.protobuf.SingleFieldBuilderV3<
        com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
    public boolean hasProtocolVersion() {
      return protocolVersionBuilder_ != null || protocolVersion_ != null;
    }
    public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
      if (protocolVersionBuilder_ == null) {
        return protocolVersion_ == null ? com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
      } else {
        return protocolVersionBuilder_.getMessage();
      }
    }
    public Builder setProtocolVersion(com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion value) {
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
        com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
      if (protocolVersionBuilder_ == null) {
        protocolVersion_ = builderForValue.build();
        onChanged();
      } else {
        protocolVersionBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeProtocolVersion(com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion value) {
      if (protocolVersionBuilder_ == null) {
        if (protocolVersion_ != null) {
          protocolVersion_ =
            com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.newBuilder(protocolVersion_).mergeFrom(value).buildPartial();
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
      if (protocolVersionBuilder_ == null) {
        protocolVersion_ = null;
        onChanged();
      } else {
        protocolVersion_ = null;
        protocolVersionBuilder_ = null;
      }

      return this;
    }
    public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
      
      onChanged();
      return getProtocolVersionFieldBuilder().getBuilder();
    }
    public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
      if (protocolVersionBuilder_ != null) {
        return protocolVersionBuilder_.getMessageOrBuilder();
      } else {
        return protocolVersion_ == null ?
            com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
      }
    }
    /**
     * Same hand-over as for regCode: once the field builder exists, protocolVersion_ is nulled and
     * the builder is the only holder of the value.
     */
    public final com.google.protobuf.SingleFieldBuilderV3<
        com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder> 
        getProtocolVersionFieldBuilder() {
      if (protocolVersionBuilder_ == null) {
        protocolVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                getProtocolVersion(),
                getParentForChildren(),
                isClean());
        protocolVersion_ = null;
      }
      return protocolVersionBuilder_;
    }

    /**
     * Programs are stored as raw enum numbers, so numbers written through the *Value methods are
     * kept as given, including ones outside the enum.
     */
    public List<Integer> eligibleProgramsValues_ = java.util.Collections.emptyList();
    /**
     * Copy-on-write guard. Bit 0x1 of bitField0_ set means eligibleProgramsValues_ is an ArrayList
     * owned by this builder. Bit clear means the list may be the shared empty list or one shared
     * with a message, so it is copied once before the first write.
     */
    public final void ensureEligibleProgramsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        eligibleProgramsValues_ = new ArrayList<Integer>(eligibleProgramsValues_);
        bitField0_ |= 0x00000001;
      }
    }
    /**
     * A view over the stored numbers, not a copy. Each element is converted through
     * getEligibleProgramsConverter at access time.
     */
    public List<ProgramOuterClass.Program.Values> getEligibleProgramsList() {
      return new Internal.ListAdapter<Integer, com.velvevia.protobuf.common.user.program.ProgramOuterClass.Program.Values>(eligibleProgramsValues_, EligibilityCheckResult.getEligibleProgramsConverter());
    }
    public int getEligibleProgramsCount() {
      return eligibleProgramsValues_.size();
    }
    public ProgramOuterClass.Program.Values getEligiblePrograms(int index) {
      return (ProgramOuterClass.Program.Values) EligibilityCheckResult.getEligibleProgramsConverter().convert(eligibleProgramsValues_.get(index));
    }
    /**
     * Stores value.getNumber(), for example a constant numbered 3 stores 3. index must already
     * exist; this never grows the list.
     */
    public Builder setEligiblePrograms(
        int index, ProgramOuterClass.Program.Values value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEligibleProgramsIsMutable();
      eligibleProgramsValues_.set(index, value.getNumber());
      onChanged();
      return this;
    }
    public Builder addEligiblePrograms(ProgramOuterClass.Program.Values value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEligibleProgramsIsMutable();
      eligibleProgramsValues_.add(value.getNumber());
      onChanged();
      return this;
    }
    /**
     * A null element throws on getNumber() after the earlier elements are already added. onChanged
     * is then skipped.
     */
    public Builder addAllEligiblePrograms(
        Iterable<? extends ProgramOuterClass.Program.Values> values) {
      ensureEligibleProgramsIsMutable();
      for (ProgramOuterClass.Program.Values value : values) {
        eligibleProgramsValues_.add(value.getNumber());
      }
      onChanged();
      return this;
    }
    public Builder clearEligiblePrograms() {
      eligibleProgramsValues_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * Read-only view. Later builder writes may or may not show through it, depending on whether
     * they copied the list.
     */
    public List<Integer>
    getEligibleProgramsValueList() {
      return java.util.Collections.unmodifiableList(eligibleProgramsValues_);
    }
    public int getEligibleProgramsValue(int index) {
      return eligibleProgramsValues_.get(index);
    }
    /**
     * Any int is accepted, unchecked against the enum. index must be within 0 to size-1 or
     * List.set throws.
     */
    public Builder setEligibleProgramsValue(
        int index, int value) {
      ensureEligibleProgramsIsMutable();
      eligibleProgramsValues_.set(index, value);
      onChanged();
      return this;
    }
    public Builder addEligibleProgramsValue(int value) {
      ensureEligibleProgramsIsMutable();
      eligibleProgramsValues_.add(value);
      onChanged();
      return this;
    }
    public Builder addAllEligibleProgramsValue(
        Iterable<Integer> values) {
      ensureEligibleProgramsIsMutable();
      for (Integer value : values) {
        eligibleProgramsValues_.add(value);
      }
      onChanged();
      return this;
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
    }
}
