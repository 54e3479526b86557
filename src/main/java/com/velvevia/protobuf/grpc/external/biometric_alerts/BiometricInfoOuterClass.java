/*
 * Defines three immutable wire-format message types, each with a mutable Builder and a read-only
 * OrBuilder interface, plus the static descriptor table that links them to their schema. The outer
 * class's static initializer turns the serialized schema in descriptorData into a FileDescriptor,
 * resolves it against the BiometricAlerts schema it depends on, and picks each message's
 * Descriptor by position; every message and Builder class reads those static fields for
 * reflection. GetBiometricFeedbackRequest carries one name string, BiometricFeedback holds up to
 * three optional ReadingLabel submessages, and ReadingLabel pairs a 64-bit reading id with a
 * Label.Values enum number. Input enters through each PARSER, whose parsePartialFrom calls the
 * type's stream-reading constructor, and output leaves through writeTo, whose byte count
 * getSerializedSize computes and caches.
 */
package com.velvevia.protobuf.grpc.external.biometric_alerts;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds only static state: the file descriptor, one Descriptor and FieldAccessorTable per message
 * type, and the nested classes. All of it is assigned in the static initializer below, so the
 * first nested type that reads one of these fields forces this class to initialize before the read
 * completes.
 */
public final class BiometricInfoOuterClass {
  /**
   * Schema of the BiometricFeedback message, taken from the file descriptor at index 1; final, so
   * the static block assigns it exactly once.
   */
  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_descriptor;
  /**
   * Reflection table for BiometricFeedback, built from the descriptor above and the camel-case
   * field names; it is bound to concrete classes later by ensureFieldAccessorsInitialized.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_fieldAccessorTable;
  /**
   * Schema of GetBiometricFeedbackRequest, the message at index 0 of the file descriptor.
   */
  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_fieldAccessorTable;
  /**
   * Schema of ReadingLabel, the message at index 2; BiometricFeedback's three submessage fields
   * all refer to this type.
   */
  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_fieldAccessorTable;
  /**
   * File-level descriptor; the shown code assigns it only in the static block, before any of the
   * message descriptors are read from it.
   */
  public static Descriptors.FileDescriptor
    descriptor;

  static {
    // The serialized schema for the whole file, split across string literals. Descriptors reads it
    // back byte for byte, so every escape sequence must stay exactly as written; changing one byte
    // can alter a field's number, type or name, or make the build below throw.
    String[] descriptorData = {
      "\n" +
      "Clivongo/protobuf/grpc/external/biometric_alerts/biometricInf" +
      "o.proto\0224com.velvevia.protobuf.grpc.extern" +
      "al.biometric_alerts\0323velvevia/protobuf/co" +
      "mmon/user/biometricAlerts.proto\"+\n" +
      "\033GetBiometricFeedbackRequest\022\014\n" +
      "\004name\030\001 \001(\t\"\252\002\n" +
      "\021BiometricFeedback\022_\n" +
      "\023last_blood_pressure\030\001 \001(\0132B.co" +
      "m.velvevia.protobuf.grpc.external.biometr" +
      "ic_alerts.ReadingLabel\022[\n" +
      "\017last_heart_rate\030\002 \001(\0132B.com.velvevia" +
      ".protobuf.grpc.external.biometric_alert" +
      "s.ReadingLabel\022W\n" +
      "\013last_weight\030\003 \001(\0132B.com.velvevia.pr" +
      "otobuf.grpc.external.biometric_alerts.Rea" +
      "dingLabel\"r\n" +
      "\014ReadingLabel\022\022\n\n" +
      "reading_id\030\001 \001(\003\022N\n" +
      "\005label\030\002 \001(\016" +
      "2?.com.velvevia.protobuf.common.user.biome" +
      "tricAlerts.Label.Values2\306\001\n" +
      "\rBiometricInfo\022\264\001\n" +
      "\024GetBiometricFeedback\022Q.com.velvevia.protobuf.g" +
      "rpc.external.biometric_alerts.GetBiometri" +
      "cFeedbackRequest\032G.com.velvevia.protobuf.grpc." +
      "external.biometric_alerts.BiometricFeedba" +
      "ck\"\0b\006proto3"
    };
    // Parses descriptorData and links it to the dependency descriptors in the array. References in
    // the schema to types from BiometricAlerts, such as the Label.Values enum behind
    // ReadingLabel's label field, are resolved against that dependency, so its descriptor has to
    // be obtainable at this point.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts.getDescriptor(),
        });
    // Message types are looked up by their position in the schema's declaration order: 0 for
    // GetBiometricFeedbackRequest, 1 for BiometricFeedback, 2 for ReadingLabel. If the schema's
    // message order changes without these indexes, each class gets another message's descriptor.
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The table pairs names with the descriptor's fields by position, and reflection turns "Name"
    // into calls to getName and setName; a name without a matching accessor makes the table fail
    // when it is first bound.
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_descriptor,
      new String[] { "Name", });
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Three names, one per submessage field, listed in the same order as the fields in the
    // descriptor so each name lines up with its field.
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_descriptor,
      new String[] { "LastBloodPressure", "LastHeartRate", "LastWeight", });
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // "ReadingId" and "Label" map to getReadingId and getLabel/setLabel; the enum field
    // additionally uses the getLabelValue and setLabelValue accessors.
    internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_descriptor,
      new String[] { "ReadingId", "Label", });
    com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts.getDescriptor();
  }

  /**
   * Widens the full registry to the lite overload, whose body is empty, so calling either overload
   * leaves the registry unchanged.
   */
  public static
    void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions(
      (ExtensionRegistryLite) registry);
  }

  /**
   * Static getters return the values assigned in the static initializer; calling any of them first
   * runs that initializer if it has not run yet.
   */
  public static
    Descriptors.Descriptor getGetBiometricFeedbackRequestDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_descriptor;
  }

  public static
    GeneratedMessageV3.FieldAccessorTable getGetBiometricFeedbackRequestFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_fieldAccessorTable;
  }

  public static
    Descriptors.Descriptor getBiometricFeedbackDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_descriptor;
  }

  public static
    GeneratedMessageV3.FieldAccessorTable getBiometricFeedbackFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_fieldAccessorTable;
  }

  public static
    Descriptors.Descriptor getReadingLabelDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_descriptor;
  }

  public static
    GeneratedMessageV3.FieldAccessorTable getReadingLabelFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_fieldAccessorTable;
  }

  /**
   * The static block itself calls this to look up message types, which works because descriptor is
   * assigned on the line before those lookups.
   */
  public static
    Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static
    void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf type {@code com.velvevia.protobuf.grpc.external.biometric_alerts.ReadingLabel}
   */
  public static final class ReadingLabel extends
    GeneratedMessageV3 implements ReadingLabelOrBuilder {
    /**
     * Wire field numbers; the parse constructor's tags and the hashCode mixing both derive from
     * them. As varints, field 1 has tag (1 << 3) | 0 = 8 and field 2 has tag (2 << 3) | 0 = 16.
     */
    public static final int READING_ID_FIELD_NUMBER = 1;
    public static final int LABEL_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Shared all-default message: returned for unset submessages by BiometricFeedback, compared
     * against by identity in merges, and used as the starting point for newBuilder.
     */
    public static final ReadingLabel DEFAULT_INSTANCE;
    public static final Parser<ReadingLabel> PARSER;

    static {
      DEFAULT_INSTANCE = new ReadingLabel();
      // Each parse entry point ends in parsePartialFrom, which runs the stream constructor; the
      // AbstractParser base supplies the ByteBuffer, ByteString, byte array and stream overloads,
      // and its non-partial methods add the initialization check.
      PARSER = new AbstractParser<ReadingLabel>() {
        public ReadingLabel parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          return new ReadingLabel(input, extensionRegistry);
        }
      };
    }

    /**
     * readingId_ holds the parsed or built id; label_ keeps the raw enum number, so a number this
     * code does not know survives a parse followed by a write.
     */
    public long readingId_;
    public int label_;
    /**
     * Caches the isInitialized answer: -1 means not yet checked, 1 means initialized, 0 means not;
     * the shown code never stores 0.
     */
    public byte memoizedIsInitialized;

    /**
     * Called by Builder.buildPartial, which copies field values in after this returns; the
     * superclass constructor takes over the builder's unknown fields.
     */
    public ReadingLabel(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      memoizedIsInitialized = -1;
    }

    /**
     * Produces the all-default message: readingId_ is 0 by Java default and label_ is set to 0
     * explicitly.
     */
    public ReadingLabel() {
      memoizedIsInitialized = -1;
      label_ = 0;
    }

    /**
     * Reads tags until end of input or a tag that ends the message. A null extension registry is
     * rejected before any reading, even though no extensions are read from the stream.
     */
    public ReadingLabel(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag;
          // readTag returns 0 at end of input, which reaches case 0 and ends the loop.
          tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            // Tag 8 is field 1 as a varint. A later occurrence of the same tag overwrites the
            // earlier value, so the last reading_id on the wire wins.
            case 8:
              readingId_ = input.readInt64();
              continue;
            // Tag 16 is field 2 as a varint. The number is stored without checking it against
            // Label.Values, so an unknown value such as 99 stays in label_ and getLabel later
            // reports UNRECOGNIZED.
            case 16:
              int rawValue = input.readEnum();
              label_ = rawValue;
              continue;
            // Every other tag, including a known field number arriving with a different wire type,
            // is kept in unknownFields; parseUnknownField returns false only for a tag that ends
            // the message, which also stops the loop.
            default:
              if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                continue;
              }
              done = true;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even the partial message carried by an exception has
        // a built unknown field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static ReadingLabel getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_descriptor;
    }

    public static Parser<ReadingLabel> parser() {
      return PARSER;
    }

    /**
     * Each parseFrom overload hands the whole input to PARSER, which also checks initialization;
     * because isInitialized always returns true for this type, that check never rejects a message.
     */
    public static ReadingLabel parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReadingLabel parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReadingLabel parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReadingLabel parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReadingLabel parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReadingLabel parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream variants go through parseWithIOException, which
     * rethrows a wrapped I/O failure as the original IOException rather than as
     * InvalidProtocolBufferException.
     */
    public static ReadingLabel parseFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
    }

    public static ReadingLabel parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can follow one another on the same stream.
     */
    public static ReadingLabel parseDelimitedFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
    }

    public static ReadingLabel parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReadingLabel parseFrom(
      CodedInputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
    }

    public static ReadingLabel parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * DEFAULT_INSTANCE.toBuilder() takes the branch that returns a fresh empty Builder, so no
     * merge runs here.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies a prototype by merging it into an empty builder; because merge skips zero values, a
     * prototype with reading id 0 leaves the builder's own 0 in place, which gives the same
     * result.
     */
    public static Builder newBuilder(ReadingLabel prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Used when this message is edited as part of a parent builder; the parent is passed on to the
     * Builder's superclass, which notifies it when fields change.
     */
    public Builder newBuilderForType(
      BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public long getReadingId() {
      return readingId_;
    }

    /**
     * valueOf returns null for a number with no matching constant, and that null is mapped to
     * UNRECOGNIZED, so callers never receive null; getLabelValue still returns the actual number.
     */
    public BiometricAlerts.Label.Values getLabel() {
      BiometricAlerts.Label.Values result = BiometricAlerts.Label.Values.valueOf(label_);
      return result == null ? BiometricAlerts.Label.Values.UNRECOGNIZED : result;
    }

    public int getLabelValue() {
      return label_;
    }

    public final UnknownFieldSet
    getUnknownFields() {
      return unknownFields;
    }

    /**
     * Always ends up true: the memo starts at -1, the first call stores 1, and later calls return
     * at the first check. The type has no required fields to verify.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order and omits each one that holds its default, then appends
     * unknown fields. For reading id 5 this writes tag byte 8 followed by varint 5.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (readingId_ != 0L) {
        output.writeInt64(1, readingId_);
      }
      // The label is omitted when it equals INVALID's number, so that constant acts as the
      // default; any other number, including unrecognized ones, is written.
      if (label_ != BiometricAlerts.Label.Values.INVALID.getNumber()) {
        output.writeEnum(2, label_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Computes the byte count writeTo would produce and caches it in memoizedSize, where -1 means
     * not yet computed. Example: reading id 5 costs one tag byte plus one varint byte, 2 in total.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (readingId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, readingId_);
      }
      if (label_ != BiometricAlerts.Label.Values.INVALID.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(2, label_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares field values plus unknown fields; an argument of another type goes to the
     * superclass comparison instead of returning false here.
     */
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ReadingLabel)) {
        return super.equals(obj);
      }
      ReadingLabel other = (ReadingLabel) obj;

      if (getReadingId()
        != other.getReadingId()) return false;
      if (label_ != other.label_) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Mixes the descriptor, each field number and each value with fixed multipliers and caches the
     * result; 0 means not cached, so a hash that comes out as 0 is recomputed on every call. It
     * covers the same fields as equals, keeping the two consistent.
     */
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + READING_ID_FIELD_NUMBER;
      // hashLong folds the 64-bit id into an int by xoring its upper and lower 32 bits.
      hash = (53 * hash) + Internal.hashLong(
        getReadingId());
      hash = (37 * hash) + LABEL_FIELD_NUMBER;
      hash = (53 * hash) + label_;
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public Parser<ReadingLabel> getParserForType() {
      return PARSER;
    }

    public ReadingLabel getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * ensureFieldAccessorsInitialized binds the static table to this class and its Builder the
     * first time it is called; later calls return the already bound table.
     */
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
          ReadingLabel.class, Builder.class);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Copies every field into a new builder; for the default instance there is nothing to copy, so
     * the merge is skipped.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Returns a blank instance, the same as the no-argument constructor.
     */
    public Object newInstance(UnusedPrivateParameter unused) {
      return new ReadingLabel();
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.grpc.external.biometric_alerts.ReadingLabel}
     */
    public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      ReadingLabelOrBuilder {
      /**
       * Builder-side copies of the two fields, edited in place and copied into a new ReadingLabel
       * by buildPartial.
       */
      public long readingId_;
      public int label_ = 0;

      public static final Descriptors.Descriptor
      getDescriptor() {
        return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_descriptor;
      }

      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
            ReadingLabel.class, Builder.class);
      }

      // Construct using BiometricInfoOuterClass.ReadingLabel.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Constructor for builders nested in a parent; the superclass keeps the parent so edits here
       * can be reported upward.
       */
      public Builder(
        BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
          .alwaysUseFieldBuilders) {
        }
      }

      /**
       * After the superclass clears the unknown fields, both fields go back to 0, so the builder
       * can be reused from a blank state.
       */
      public Builder clear() {
        super.clear();
        readingId_ = 0L;

        label_ = 0;

        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_ReadingLabel_descriptor;
      }

      public ReadingLabel getDefaultInstanceForType() {
        return ReadingLabel.getDefaultInstance();
      }

      /**
       * Adds only the initialization check to buildPartial; with no required fields, that check
       * always passes.
       */
      public ReadingLabel build() {
        ReadingLabel result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the current values into a new message; they are primitives, so later edits to this
       * builder never reach messages built earlier.
       */
      public ReadingLabel buildPartial() {
        ReadingLabel result = new ReadingLabel(this);
        result.readingId_ = readingId_;
        result.label_ = label_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(
        Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * Same-type arguments take the field-by-field path; other message types fall back to the
       * superclass merge, which matches fields through their descriptors.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof ReadingLabel) {
          return mergeFrom((ReadingLabel) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A source field overwrites only when it is non-zero. Example: a builder with reading id 4
       * and label 2 merged with a message holding reading id 0 and label 3 ends with reading id 4
       * and label 3; unknown fields are added to the builder's.
       */
      public Builder mergeFrom(ReadingLabel other) {
        if (other == ReadingLabel.getDefaultInstance()) return this;
        if (other.getReadingId() != 0L) {
          setReadingId(other.getReadingId());
        }
        if (other.label_ != 0) {
          setLabelValue(other.getLabelValue());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses one message from the stream and merges it in. If parsing fails, the finally block
       * still merges whatever was read before the error, and then the exception propagates, with
       * unwrapIOException restoring a plain IOException when one had been wrapped.
       */
      public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        ReadingLabel parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ReadingLabel) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * <code>int64 reading_id = 1;</code>
       */
      public long getReadingId() {
        return readingId_;
      }

      /**
       * <code>int64 reading_id = 1;</code>
       */
      public Builder setReadingId(long value) {

        // Any long is accepted; 0 is indistinguishable from unset and is not written by writeTo.
        readingId_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>int64 reading_id = 1;</code>
       */
      public Builder clearReadingId() {

        readingId_ = 0L;
        onChanged();
        return this;
      }

      /**
       * <code>.com.velvevia.protobuf.common.user.biometricAlerts.Label.Values label = 2;</code>
       */
      public int getLabelValue() {
        return label_;
      }

      /**
       * <code>.com.velvevia.protobuf.common.user.biometricAlerts.Label.Values label = 2;</code>
       */
      public Builder setLabelValue(int value) {
        // Stores the number without checking it against Label.Values, so an unknown number can be
        // set and will be serialized as is.
        label_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>.com.velvevia.protobuf.common.user.biometricAlerts.Label.Values label = 2;</code>
       */
      public BiometricAlerts.Label.Values getLabel() {
        BiometricAlerts.Label.Values result = BiometricAlerts.Label.Values.valueOf(label_);
        return result == null ? BiometricAlerts.Label.Values.UNRECOGNIZED : result;
      }

      /**
       * <code>.com.velvevia.protobuf.common.user.biometricAlerts.Label.Values label = 2;</code>
       */
      public Builder setLabel(BiometricAlerts.Label.Values value) {
        // Rejects null and stores the constant's number, so getLabelValue afterwards returns that
        // number.
        if (value == null) {
          throw new NullPointerException();
        }

        label_ = value.getNumber();
        onChanged();
        return this;
      }

      /**
       * <code>.com.velvevia.protobuf.common.user.biometricAlerts.Label.Values label = 2;</code>
       */
      public Builder clearLabel() {

        // Resets to 0, the same value clear() uses.
        label_ = 0;
        onChanged();
        return this;
      }
    }
  }

  /**
   * Read-only view implemented by both ReadingLabel and its Builder, so reading code can accept a
   * finished message or one still being built.
   */
  public interface ReadingLabelOrBuilder extends MessageOrBuilder {
    BiometricAlerts.Label.Values getLabel();

    int getLabelValue();

    long getReadingId();
  }

  /**
   * Protobuf type {@code com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricFeedback}
   */
  public static final class BiometricFeedback extends
    GeneratedMessageV3 implements BiometricFeedbackOrBuilder {
    /**
     * Numbers of the three submessage fields; as length-delimited fields their tags are (n << 3) |
     * 2, giving 10, 18 and 26 in the parse constructor.
     */
    public static final int LAST_BLOOD_PRESSURE_FIELD_NUMBER = 1;
    public static final int LAST_HEART_RATE_FIELD_NUMBER = 2;
    public static final int LAST_WEIGHT_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance with all three submessages null, so every has method on it returns
     * false.
     */
    public static final BiometricFeedback DEFAULT_INSTANCE;
    public static final Parser<BiometricFeedback> PARSER;

    static {
      DEFAULT_INSTANCE = new BiometricFeedback();
      PARSER = new AbstractParser<BiometricFeedback>() {
        public BiometricFeedback parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          return new BiometricFeedback(input, extensionRegistry);
        }
      };
    }

    /**
     * Each submessage is null when absent; the getters substitute ReadingLabel's default instance
     * and the has methods test for null, so presence is kept even for an all-default submessage.
     */
    public ReadingLabel lastBloodPressure_;
    public ReadingLabel lastHeartRate_;
    public ReadingLabel lastWeight_;
    /**
     * Same isInitialized memo as in ReadingLabel: -1 unchecked, then 1 after the first call.
     */
    public byte memoizedIsInitialized;

    public BiometricFeedback(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      memoizedIsInitialized = -1;
    }

    public BiometricFeedback() {
      memoizedIsInitialized = -1;
    }

    /**
     * Reads tags until end of input; a null registry is rejected first because it is passed to
     * each nested readMessage call.
     */
    public BiometricFeedback(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag;
          tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            // When field 1 appears more than once, the new occurrence is merged into the earlier
            // one rather than replacing it. Example: first reading id 7 with label 2, then a copy
            // holding only label 3, gives reading id 7 and label 3.
            case 10:
              ReadingLabel.Builder subBuilder = null;
              if (lastBloodPressure_ != null) {
                subBuilder = lastBloodPressure_.toBuilder();
              }
              // readMessage reads a length prefix and parses exactly that many bytes with
              // ReadingLabel's parser, so the nested parse cannot run into the bytes of the next
              // outer field.
              lastBloodPressure_ = input.readMessage(ReadingLabel.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(lastBloodPressure_);
                lastBloodPressure_ = subBuilder.buildPartial();
              }
              continue;
            // Tag 18, field 2, gets the same merge-on-repeat handling as field 1.
            case 18:
              ReadingLabel.Builder subBuilder1 = null;
              if (lastHeartRate_ != null) {
                subBuilder1 = lastHeartRate_.toBuilder();
              }
              lastHeartRate_ = input.readMessage(ReadingLabel.parser(), extensionRegistry);
              if (subBuilder1 != null) {
                subBuilder1.mergeFrom(lastHeartRate_);
                lastHeartRate_ = subBuilder1.buildPartial();
              }
              continue;
            // Tag 26, field 3, likewise merges a repeated occurrence into the one already read.
            case 26:
              ReadingLabel.Builder subBuilder2 = null;
              if (lastWeight_ != null) {
                subBuilder2 = lastWeight_.toBuilder();
              }
              lastWeight_ = input.readMessage(ReadingLabel.parser(), extensionRegistry);
              if (subBuilder2 != null) {
                subBuilder2.mergeFrom(lastWeight_);
                lastWeight_ = subBuilder2.buildPartial();
              }
              continue;
            // Unrecognized tags are kept as unknown fields and written back out by writeTo.
            default:
              if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                continue;
              }
              done = true;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
      } finally {
        // Builds the unknown field set whether parsing succeeded or failed.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static BiometricFeedback getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_descriptor;
    }

    public static Parser<BiometricFeedback> parser() {
      return PARSER;
    }

    public static BiometricFeedback parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static BiometricFeedback parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BiometricFeedback parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static BiometricFeedback parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Byte array input goes straight to PARSER; a malformed nested ReadingLabel makes the whole
     * parse fail.
     */
    public static BiometricFeedback parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static BiometricFeedback parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BiometricFeedback parseFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
    }

    public static BiometricFeedback parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static BiometricFeedback parseDelimitedFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
    }

    public static BiometricFeedback parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BiometricFeedback parseFrom(
      CodedInputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
    }

    public static BiometricFeedback parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the prototype into an empty builder, so only its present submessages become present
     * in the result.
     */
    public static Builder newBuilder(BiometricFeedback prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder newBuilderForType(
      BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * True once any value, even an empty ReadingLabel, has been set or parsed for field 1.
     */
    public boolean hasLastBloodPressure() {
      return lastBloodPressure_ != null;
    }

    /**
     * Never returns null; an absent field reads as the shared default instance, so use
     * hasLastBloodPressure to tell absent from empty.
     */
    public ReadingLabel getLastBloodPressure() {
      return lastBloodPressure_ == null ? ReadingLabel.getDefaultInstance() : lastBloodPressure_;
    }

    /**
     * On a built message the OrBuilder view is simply the message itself.
     */
    public ReadingLabelOrBuilder getLastBloodPressureOrBuilder() {
      return getLastBloodPressure();
    }

    public boolean hasLastHeartRate() {
      return lastHeartRate_ != null;
    }

    /**
     * Default instance when field 2 is absent; check hasLastHeartRate to distinguish.
     */
    public ReadingLabel getLastHeartRate() {
      return lastHeartRate_ == null ? ReadingLabel.getDefaultInstance() : lastHeartRate_;
    }

    public ReadingLabelOrBuilder getLastHeartRateOrBuilder() {
      return getLastHeartRate();
    }

    public boolean hasLastWeight() {
      return lastWeight_ != null;
    }

    /**
     * Default instance when field 3 is absent, mirroring the other two getters.
     */
    public ReadingLabel getLastWeight() {
      return lastWeight_ == null ? ReadingLabel.getDefaultInstance() : lastWeight_;
    }

    public ReadingLabelOrBuilder getLastWeightOrBuilder() {
      return getLastWeight();
    }

    public final UnknownFieldSet
    getUnknownFields() {
      return unknownFields;
    }

    /**
     * Submessages are not inspected; ReadingLabel has no required fields, so nothing in them could
     * make this false.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each present submessage as a length-delimited field even when it is all defaults, so
     * presence survives serialization; an empty ReadingLabel costs 2 bytes, the tag and a zero
     * length.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (lastBloodPressure_ != null) {
        output.writeMessage(1, getLastBloodPressure());
      }
      if (lastHeartRate_ != null) {
        output.writeMessage(2, getLastHeartRate());
      }
      if (lastWeight_ != null) {
        output.writeMessage(3, getLastWeight());
      }
      unknownFields.writeTo(output);
    }

    /**
     * computeMessageSize adds the tag, the length prefix and the nested size. Example: a
     * submessage holding only reading id 5 is 2 bytes, so with tag and length byte the field costs
     * 4.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (lastBloodPressure_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getLastBloodPressure());
      }
      if (lastHeartRate_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getLastHeartRate());
      }
      if (lastWeight_ != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getLastWeight());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Presence must match before values are compared, so an unset field and an explicitly set
     * empty ReadingLabel make the messages unequal.
     */
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof BiometricFeedback)) {
        return super.equals(obj);
      }
      BiometricFeedback other = (BiometricFeedback) obj;

      if (hasLastBloodPressure() != other.hasLastBloodPressure()) return false;
      if (hasLastBloodPressure()) {
        if (!getLastBloodPressure()
          .equals(other.getLastBloodPressure())) return false;
      }
      if (hasLastHeartRate() != other.hasLastHeartRate()) return false;
      if (hasLastHeartRate()) {
        if (!getLastHeartRate()
          .equals(other.getLastHeartRate())) return false;
      }
      if (hasLastWeight() != other.hasLastWeight()) return false;
      if (hasLastWeight()) {
        if (!getLastWeight()
          .equals(other.getLastWeight())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Only present submessages contribute, each with its field number, matching the presence-aware
     * comparison in equals.
     */
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasLastBloodPressure()) {
        hash = (37 * hash) + LAST_BLOOD_PRESSURE_FIELD_NUMBER;
        hash = (53 * hash) + getLastBloodPressure().hashCode();
      }
      if (hasLastHeartRate()) {
        hash = (37 * hash) + LAST_HEART_RATE_FIELD_NUMBER;
        hash = (53 * hash) + getLastHeartRate().hashCode();
      }
      if (hasLastWeight()) {
        hash = (37 * hash) + LAST_WEIGHT_FIELD_NUMBER;
        hash = (53 * hash) + getLastWeight().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public Parser<BiometricFeedback> getParserForType() {
      return PARSER;
    }

    public BiometricFeedback getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
          BiometricFeedback.class, Builder.class);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Copies all present submessages into a new builder; the default instance has none, so the
     * merge is skipped.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
    }

    public Object newInstance(UnusedPrivateParameter unused) {
      return new BiometricFeedback();
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricFeedback}
     */
    public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      BiometricFeedbackOrBuilder {
      /**
       * Each submessage has two holders: the plain message field, used until a nested builder is
       * requested, and a SingleFieldBuilderV3 that owns the value afterwards. Once the field
       * builder exists the plain field is nulled, so only one holder carries the value at a time.
       */
      public SingleFieldBuilderV3<
        ReadingLabel, ReadingLabel.Builder, ReadingLabelOrBuilder> lastBloodPressureBuilder_;
      public ReadingLabel lastBloodPressure_;
      public SingleFieldBuilderV3<
        ReadingLabel, ReadingLabel.Builder, ReadingLabelOrBuilder> lastHeartRateBuilder_;
      public ReadingLabel lastHeartRate_;
      public SingleFieldBuilderV3<
        ReadingLabel, ReadingLabel.Builder, ReadingLabelOrBuilder> lastWeightBuilder_;
      public ReadingLabel lastWeight_;

      public static final Descriptors.Descriptor
      getDescriptor() {
        return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_descriptor;
      }

      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
            BiometricFeedback.class, Builder.class);
      }

      // Construct using BiometricInfoOuterClass.BiometricFeedback.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
        BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
          .alwaysUseFieldBuilders) {
        }
      }

      /**
       * Drops both the plain value and any field builder for each submessage; a nested builder
       * handed out earlier then edits a discarded holder and no longer affects this builder.
       */
      public Builder clear() {
        super.clear();
        if (lastBloodPressureBuilder_ == null) {
          lastBloodPressure_ = null;
        } else {
          lastBloodPressure_ = null;
          lastBloodPressureBuilder_ = null;
        }
        if (lastHeartRateBuilder_ == null) {
          lastHeartRate_ = null;
        } else {
          lastHeartRate_ = null;
          lastHeartRateBuilder_ = null;
        }
        if (lastWeightBuilder_ == null) {
          lastWeight_ = null;
        } else {
          lastWeight_ = null;
          lastWeightBuilder_ = null;
        }
        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_BiometricFeedback_descriptor;
      }

      public BiometricFeedback getDefaultInstanceForType() {
        return BiometricFeedback.getDefaultInstance();
      }

      /**
       * buildPartial plus the initialization check, which for this type always passes.
       */
      public BiometricFeedback build() {
        BiometricFeedback result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Takes each submessage from its field builder when one exists, building it, and otherwise
       * from the plain field, where null means absent.
       */
      public BiometricFeedback buildPartial() {
        BiometricFeedback result = new BiometricFeedback(this);
        if (lastBloodPressureBuilder_ == null) {
          result.lastBloodPressure_ = lastBloodPressure_;
        } else {
          result.lastBloodPressure_ = lastBloodPressureBuilder_.build();
        }
        if (lastHeartRateBuilder_ == null) {
          result.lastHeartRate_ = lastHeartRate_;
        } else {
          result.lastHeartRate_ = lastHeartRateBuilder_.build();
        }
        if (lastWeightBuilder_ == null) {
          result.lastWeight_ = lastWeight_;
        } else {
          result.lastWeight_ = lastWeightBuilder_.build();
        }
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(
        Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
        return super.addRepeatedField(field, value);
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof BiometricFeedback) {
          return mergeFrom((BiometricFeedback) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges only submessages present in other, each through mergeLastX; a present but
       * all-default submessage in other still marks the field present here.
       */
      public Builder mergeFrom(BiometricFeedback other) {
        if (other == BiometricFeedback.getDefaultInstance()) return this;
        if (other.hasLastBloodPressure()) {
          mergeLastBloodPressure(other.getLastBloodPressure());
        }
        if (other.hasLastHeartRate()) {
          mergeLastHeartRate(other.getLastHeartRate());
        }
        if (other.hasLastWeight()) {
          mergeLastWeight(other.getLastWeight());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it; on failure the part read before the
       * error is merged before the exception is rethrown.
       */
      public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        BiometricFeedback parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (BiometricFeedback) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Present if either holder is set; an existing field builder counts as present even if its
       * nested builder was never edited.
       */
      public boolean hasLastBloodPressure() {
        return lastBloodPressureBuilder_ != null || lastBloodPressure_ != null;
      }

      /**
       * With a field builder active, getMessage builds the nested builder's current state into a
       * message.
       */
      public ReadingLabel getLastBloodPressure() {
        if (lastBloodPressureBuilder_ == null) {
          return lastBloodPressure_ == null ? ReadingLabel.getDefaultInstance() : lastBloodPressure_;
        } else {
          return lastBloodPressureBuilder_.getMessage();
        }
      }

      /**
       * Without a field builder, null is rejected here and the value stored directly; with one,
       * setMessage replaces its content, so a nested builder obtained earlier no longer affects
       * this field.
       */
      public Builder setLastBloodPressure(ReadingLabel value) {
        if (lastBloodPressureBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          lastBloodPressure_ = value;
          onChanged();
        } else {
          lastBloodPressureBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * <code>.com.velvevia.protobuf.grpc.external.biometric_alerts.ReadingLabel last_blood_pressure = 1;</code>
       */
      public Builder setLastBloodPressure(
        ReadingLabel.Builder builderForValue) {
        // The argument is built immediately, so later edits to builderForValue are not reflected
        // in this field.
        if (lastBloodPressureBuilder_ == null) {
          lastBloodPressure_ = builderForValue.build();
          onChanged();
        } else {
          lastBloodPressureBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * If a value is already stored, a new ReadingLabel is made by merging value over it, where
       * non-zero fields of value win; otherwise value is stored as is. With a field builder
       * active, the merge happens inside it.
       */
      public Builder mergeLastBloodPressure(ReadingLabel value) {
        if (lastBloodPressureBuilder_ == null) {
          if (lastBloodPressure_ != null) {
            lastBloodPressure_ =
              ReadingLabel.newBuilder(lastBloodPressure_).mergeFrom(value).buildPartial();
          } else {
            lastBloodPressure_ = value;
          }
          onChanged();
        } else {
          lastBloodPressureBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * Clears both holders; dropping the field builder detaches any nested builder handed out
       * earlier.
       */
      public Builder clearLastBloodPressure() {
        if (lastBloodPressureBuilder_ == null) {
          lastBloodPressure_ = null;
          onChanged();
        } else {
          lastBloodPressure_ = null;
          lastBloodPressureBuilder_ = null;
        }

        return this;
      }

      /**
       * Switches field 1 to builder mode: the current value moves into a field builder and its
       * nested builder is returned, whose edits show up in get, has and buildPartial. The field
       * counts as present from this call on, even if nothing is edited.
       */
      public ReadingLabel.Builder getLastBloodPressureBuilder() {

        onChanged();
        return getLastBloodPressureFieldBuilder().getBuilder();
      }

      /**
       * Avoids building a message: returns the nested builder's view when one exists, otherwise
       * the stored message or the default instance.
       */
      public ReadingLabelOrBuilder getLastBloodPressureOrBuilder() {
        if (lastBloodPressureBuilder_ != null) {
          return lastBloodPressureBuilder_.getMessageOrBuilder();
        } else {
          return lastBloodPressure_ == null ?
            ReadingLabel.getDefaultInstance() : lastBloodPressure_;
        }
      }

      /**
       * Created lazily with the current value, which is the default instance if unset, and with
       * this builder as parent; the plain field is nulled so the field builder becomes the only
       * holder.
       */
      public final SingleFieldBuilderV3<
        ReadingLabel, ReadingLabel.Builder, ReadingLabelOrBuilder>
      getLastBloodPressureFieldBuilder() {
        if (lastBloodPressureBuilder_ == null) {
          lastBloodPressureBuilder_ = new SingleFieldBuilderV3<
            ReadingLabel, ReadingLabel.Builder, ReadingLabelOrBuilder>(
            getLastBloodPressure(),
            getParentForChildren(),
            isClean());
          lastBloodPressure_ = null;
        }
        return lastBloodPressureBuilder_;
      }

      /**
       * Presence of field 2 follows the same two-holder rule as field 1.
       */
      public boolean hasLastHeartRate() {
        return lastHeartRateBuilder_ != null || lastHeartRate_ != null;
      }

      public ReadingLabel getLastHeartRate() {
        if (lastHeartRateBuilder_ == null) {
          return lastHeartRate_ == null ? ReadingLabel.getDefaultInstance() : lastHeartRate_;
        } else {
          return lastHeartRateBuilder_.getMessage();
        }
      }

      /**
       * Field 2 setter; null is rejected in plain mode, and in builder mode the field builder
       * takes the new message.
       */
      public Builder setLastHeartRate(ReadingLabel value) {
        if (lastHeartRateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          lastHeartRate_ = value;
          onChanged();
        } else {
          lastHeartRateBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * <code>.com.velvevia.protobuf.grpc.external.biometric_alerts.ReadingLabel last_heart_rate = 2;</code>
       */
      public Builder setLastHeartRate(
        ReadingLabel.Builder builderForValue) {
        // builderForValue.build() runs now, so the stored heart-rate value is a snapshot of that
        // builder.
        if (lastHeartRateBuilder_ == null) {
          lastHeartRate_ = builderForValue.build();
          onChanged();
        } else {
          lastHeartRateBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * Example: a stored heart rate with reading id 10 and label 1, merged with reading id 0 and
       * label 4, becomes reading id 10 and label 4, since zero values in the argument do not
       * overwrite.
       */
      public Builder mergeLastHeartRate(ReadingLabel value) {
        if (lastHeartRateBuilder_ == null) {
          if (lastHeartRate_ != null) {
            lastHeartRate_ =
              ReadingLabel.newBuilder(lastHeartRate_).mergeFrom(value).buildPartial();
          } else {
            lastHeartRate_ = value;
          }
          onChanged();
        } else {
          lastHeartRateBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * Resets field 2 to absent, discarding any field builder along with the plain value.
       */
      public Builder clearLastHeartRate() {
        if (lastHeartRateBuilder_ == null) {
          lastHeartRate_ = null;
          onChanged();
        } else {
          lastHeartRate_ = null;
          lastHeartRateBuilder_ = null;
        }

        return this;
      }

      /**
       * The returned builder stays linked to this one until clearLastHeartRate or clear drops the
       * field builder.
       */
      public ReadingLabel.Builder getLastHeartRateBuilder() {

        onChanged();
        return getLastHeartRateFieldBuilder().getBuilder();
      }

      /**
       * Returns the live nested builder when one exists, so its values reflect edits not yet
       * built.
       */
      public ReadingLabelOrBuilder getLastHeartRateOrBuilder() {
        if (lastHeartRateBuilder_ != null) {
          return lastHeartRateBuilder_.getMessageOrBuilder();
        } else {
          return lastHeartRate_ == null ?
            ReadingLabel.getDefaultInstance() : lastHeartRate_;
        }
      }

      /**
       * Moves the heart-rate value into a new field builder on first call; later calls return the
       * same one.
       */
      public final SingleFieldBuilderV3<
        ReadingLabel, ReadingLabel.Builder, ReadingLabelOrBuilder>
      getLastHeartRateFieldBuilder() {
        if (lastHeartRateBuilder_ == null) {
          lastHeartRateBuilder_ = new SingleFieldBuilderV3<
            ReadingLabel, ReadingLabel.Builder, ReadingLabelOrBuilder>(
            getLastHeartRate(),
            getParentForChildren(),
            isClean());
          lastHeartRate_ = null;
        }
        return lastHeartRateBuilder_;
      }

      /**
       * Field 3 counts as present when either its plain value or its field builder is set.
       */
      public boolean hasLastWeight() {
        return lastWeightBuilder_ != null || lastWeight_ != null;
      }

      public ReadingLabel getLastWeight() {
        if (lastWeightBuilder_ == null) {
          return lastWeight_ == null ? ReadingLabel.getDefaultInstance() : lastWeight_;
        } else {
          return lastWeightBuilder_.getMessage();
        }
      }

      /**
       * Field 3 setter; in plain mode null throws NullPointerException before anything is stored.
       */
      public Builder setLastWeight(ReadingLabel value) {
        if (lastWeightBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          lastWeight_ = value;
          onChanged();
        } else {
          lastWeightBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * <code>.com.velvevia.protobuf.grpc.external.biometric_alerts.ReadingLabel last_weight = 3;</code>
       */
      public Builder setLastWeight(
        ReadingLabel.Builder builderForValue) {
        // Builds the given builder at once; the weight field does not track later changes to it.
        if (lastWeightBuilder_ == null) {
          lastWeight_ = builderForValue.build();
          onChanged();
        } else {
          lastWeightBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * Merges into an existing weight value field by field, or adopts value when the field is
       * still unset, marking it present either way.
       */
      public Builder mergeLastWeight(ReadingLabel value) {
        if (lastWeightBuilder_ == null) {
          if (lastWeight_ != null) {
            lastWeight_ =
              ReadingLabel.newBuilder(lastWeight_).mergeFrom(value).buildPartial();
          } else {
            lastWeight_ = value;
          }
          onChanged();
        } else {
          lastWeightBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * Makes field 3 absent again; buildPartial will then leave lastWeight_ null.
       */
      public Builder clearLastWeight() {
        if (lastWeightBuilder_ == null) {
          lastWeight_ = null;
          onChanged();
        } else {
          lastWeight_ = null;
          lastWeightBuilder_ = null;
        }

        return this;
      }

      /**
       * Marks this builder changed and hands out the nested builder for field 3, creating the
       * field builder if needed.
       */
      public ReadingLabel.Builder getLastWeightBuilder() {

        onChanged();
        return getLastWeightFieldBuilder().getBuilder();
      }

      /**
       * Reads field 3 without building: the nested builder's view, the stored message, or the
       * default instance.
       */
      public ReadingLabelOrBuilder getLastWeightOrBuilder() {
        if (lastWeightBuilder_ != null) {
          return lastWeightBuilder_.getMessageOrBuilder();
        } else {
          return lastWeight_ == null ?
            ReadingLabel.getDefaultInstance() : lastWeight_;
        }
      }

      /**
       * Lazily wraps the current weight value in a field builder and clears the plain field so the
       * two holders never both carry a value.
       */
      public final SingleFieldBuilderV3<
        ReadingLabel, ReadingLabel.Builder, ReadingLabelOrBuilder>
      getLastWeightFieldBuilder() {
        if (lastWeightBuilder_ == null) {
          lastWeightBuilder_ = new SingleFieldBuilderV3<
            ReadingLabel, ReadingLabel.Builder, ReadingLabelOrBuilder>(
            getLastWeight(),
            getParentForChildren(),
            isClean());
          lastWeight_ = null;
        }
        return lastWeightBuilder_;
      }
    }
  }

  /**
   * Read-only view over BiometricFeedback and its Builder; the has methods are the only way to
   * tell an absent submessage from an empty one.
   */
  public interface BiometricFeedbackOrBuilder extends MessageOrBuilder {
    ReadingLabel getLastBloodPressure();

    ReadingLabelOrBuilder getLastBloodPressureOrBuilder();

    ReadingLabel getLastHeartRate();

    ReadingLabelOrBuilder getLastHeartRateOrBuilder();

    ReadingLabel getLastWeight();

    ReadingLabelOrBuilder getLastWeightOrBuilder();

    boolean hasLastBloodPressure();

    boolean hasLastHeartRate();

    boolean hasLastWeight();
  }

  /**
   * Protobuf type {@code com.velvevia.protobuf.grpc.external.biometric_alerts.GetBiometricFeedbackRequest}
   */
  public static final class GetBiometricFeedbackRequest extends
    GeneratedMessageV3 implements GetBiometricFeedbackRequestOrBuilder {
    /**
     * Field 1 as a length-delimited string, giving tag (1 << 3) | 2 = 10.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    public static final GetBiometricFeedbackRequest DEFAULT_INSTANCE;
    public static final Parser<GetBiometricFeedbackRequest> PARSER;

    static {
      DEFAULT_INSTANCE = new GetBiometricFeedbackRequest();
      PARSER = new AbstractParser<GetBiometricFeedbackRequest>() {
        public GetBiometricFeedbackRequest parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          return new GetBiometricFeedbackRequest(input, extensionRegistry);
        }
      };
    }

    /**
     * Holds either a String or a ByteString: parsing stores a String, and the two getters convert
     * and cache whichever form was asked for last. volatile makes a replaced reference visible to
     * other threads.
     */
    public volatile Object name_;
    public byte memoizedIsInitialized;

    public GetBiometricFeedbackRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      memoizedIsInitialized = -1;
    }

    /**
     * Default message: the name starts as the empty String.
     */
    public GetBiometricFeedbackRequest() {
      memoizedIsInitialized = -1;
      name_ = "";
    }

    /**
     * Reads the name until end of input; readStringRequireUtf8 throws
     * InvalidProtocolBufferException on malformed UTF-8, so a parsed name always decodes to text.
     */
    public GetBiometricFeedbackRequest(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag;
          tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            case 10:
              // If tag 10 appears more than once, the last string read replaces earlier ones.
              String s = input.readStringRequireUtf8();
              name_ = s;
              continue;
            // Other tags are kept as unknown fields; a tag that ends the message stops the loop.
            default:
              if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                continue;
              }
              done = true;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
      } finally {
        // Unknown fields are built even when parsing failed.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static GetBiometricFeedbackRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_descriptor;
    }

    public static Parser<GetBiometricFeedbackRequest> parser() {
      return PARSER;
    }

    public static GetBiometricFeedbackRequest parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetBiometricFeedbackRequest parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetBiometricFeedbackRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetBiometricFeedbackRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Byte array input is parsed in full; invalid UTF-8 in the name fails the whole call.
     */
    public static GetBiometricFeedbackRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetBiometricFeedbackRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetBiometricFeedbackRequest parseFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
    }

    public static GetBiometricFeedbackRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetBiometricFeedbackRequest parseDelimitedFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
    }

    public static GetBiometricFeedbackRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetBiometricFeedbackRequest parseFrom(
      CodedInputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
    }

    public static GetBiometricFeedbackRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the prototype into an empty builder; an empty prototype name leaves the builder's
     * empty name, giving the same result.
     */
    public static Builder newBuilder(GetBiometricFeedbackRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder newBuilderForType(
      BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Decodes a ByteString to a String on first access and caches the String; after getNameBytes
     * has swapped in bytes, the next call decodes again.
     */
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
          (ByteString) ref;
        String s = bs.toStringUtf8();
        name_ = s;
        return s;
      }
    }

    /**
     * Encodes the String to UTF-8 and caches the ByteString; writeTo and getSerializedSize call
     * this, so serializing leaves name_ holding bytes.
     */
    public ByteString getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b =
          ByteString.copyFromUtf8(
            (String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public final UnknownFieldSet
    getUnknownFields() {
      return unknownFields;
    }

    /**
     * Always true after the first call; a name field has nothing to validate.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // An empty name is omitted. For name "ab" this writes tag 10, length 2 and two bytes, 4
      // bytes in all, matching computeStringSize.
      if (!getNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, name_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the size; computeStringSize accepts name_ in either form, the same as writeString.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, name_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares decoded Strings, so a message holding the name as bytes equals one holding the same
     * text as a String.
     */
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof GetBiometricFeedbackRequest)) {
        return super.equals(obj);
      }
      GetBiometricFeedbackRequest other = (GetBiometricFeedbackRequest) obj;

      if (!getName()
        .equals(other.getName())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Hashes the decoded String, which keeps the hash independent of which form name_ currently
     * holds.
     */
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + NAME_FIELD_NUMBER;
      hash = (53 * hash) + getName().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public Parser<GetBiometricFeedbackRequest> getParserForType() {
      return PARSER;
    }

    public GetBiometricFeedbackRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
          GetBiometricFeedbackRequest.class, Builder.class);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Copies the name into a new builder unless this is the default instance.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
    }

    public Object newInstance(UnusedPrivateParameter unused) {
      return new GetBiometricFeedbackRequest();
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.grpc.external.biometric_alerts.GetBiometricFeedbackRequest}
     */
    public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      GetBiometricFeedbackRequestOrBuilder {
      /**
       * Starts as the empty String; like the message field, it may later hold either form.
       */
      public Object name_ = "";

      public static final Descriptors.Descriptor
      getDescriptor() {
        return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_descriptor;
      }

      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
            GetBiometricFeedbackRequest.class, Builder.class);
      }

      // Construct using BiometricInfoOuterClass.GetBiometricFeedbackRequest.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
        BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
          .alwaysUseFieldBuilders) {
        }
      }

      /**
       * Resets the name to the empty String after the superclass clears unknown fields.
       */
      public Builder clear() {
        super.clear();
        name_ = "";

        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return BiometricInfoOuterClass.internal_static_com_velvevia_protobuf_grpc_external_biometric_alerts_GetBiometricFeedbackRequest_descriptor;
      }

      public GetBiometricFeedbackRequest getDefaultInstanceForType() {
        return GetBiometricFeedbackRequest.getDefaultInstance();
      }

      public GetBiometricFeedbackRequest build() {
        GetBiometricFeedbackRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Passes name_ across in its current form; String and ByteString are immutable, so later
       * setName calls on the builder do not alter the built message.
       */
      public GetBiometricFeedbackRequest buildPartial() {
        GetBiometricFeedbackRequest result = new GetBiometricFeedbackRequest(this);
        result.name_ = name_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(
        Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
        return super.addRepeatedField(field, value);
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof GetBiometricFeedbackRequest) {
          return mergeFrom((GetBiometricFeedbackRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A non-empty name replaces the builder's and an empty one leaves it untouched; the
       * reference is copied in its current form, so no conversion runs. Example: builder "a"
       * merged with "b" becomes "b", merged with an empty name stays "a".
       */
      public Builder mergeFrom(GetBiometricFeedbackRequest other) {
        if (other == GetBiometricFeedbackRequest.getDefaultInstance()) return this;
        if (!other.getName().isEmpty()) {
          name_ = other.name_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges one message parsed from the stream; on a parse failure the part read so far is
       * merged before the exception propagates.
       */
      public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        GetBiometricFeedbackRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GetBiometricFeedbackRequest) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * <code>string name = 1;</code>
       */
      public String getName() {
        // Same lazy conversion as the message getter, caching the decoded String in the builder.
        Object ref = name_;
        if (!(ref instanceof String)) {
          ByteString bs =
            (ByteString) ref;
          String s = bs.toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>string name = 1;</code>
       */
      public ByteString getNameBytes() {
        // Encodes and caches bytes, so a later buildPartial hands the ByteString form to the
        // message.
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b =
            ByteString.copyFromUtf8(
              (String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>string name = 1;</code>
       */
      public Builder setName(
        String value) {
        // Rejects null; a String needs no UTF-8 check since it is encoded when bytes are
        // requested.
        if (value == null) {
          throw new NullPointerException();
        }

        name_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>string name = 1;</code>
       */
      public Builder clearName() {

        // Resets to the default instance's name, which the no-argument constructor sets to the
        // empty String.
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }

      /**
       * <code>string name = 1;</code>
       */
      public Builder setNameBytes(
        ByteString value) {
        // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
        // UTF-8, matching the check the parser applies to incoming names.
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        name_ = value;
        onChanged();
        return this;
      }
    }
  }

  /**
   * Read-only view shared by the request and its Builder, offering the name as text or as UTF-8
   * bytes.
   */
  public interface GetBiometricFeedbackRequestOrBuilder extends MessageOrBuilder {
    String getName();

    ByteString getNameBytes();
  }
}
