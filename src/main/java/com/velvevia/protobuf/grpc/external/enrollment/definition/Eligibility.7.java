package com.velvevia.protobuf.grpc.external.enrollment.definition;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.common.user.program.ProgramOuterClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holder for the descriptors and field accessor tables of the messages in this file, shared by
 * every instance.
 */
public final class Eligibility {
  public static final GeneratedMessageV3.FieldAccessorTable
    eligibilityCheckResultFieldAccessorTable;
  // Descriptors and accessor tables of the further messages of this file.
  public static final Descriptors.Descriptor
    secondMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable
    secondMessageFieldAccessorTable;
  public static final Descriptors.Descriptor
    thirdMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable
    thirdMessageFieldAccessorTable;
  public static final GeneratedMessageV3.FieldAccessorTable
    fourthMessageFieldAccessorTable;
  public static final Descriptors.Descriptor
    fifthMessageDescriptor;

public static final class EligibilityCheckResult extends
    GeneratedMessageV3 implements
    EligibilityCheckResultOrBuilder {

  /**
   * Every parse goes through the parsing constructor. Callers get whatever it has read, complete
   * or not.
   */
  public static final Parser<EligibilityCheckResult>
      PARSER = new com.google.protobuf.AbstractParser<EligibilityCheckResult>() {
    @Override
    public EligibilityCheckResult parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new EligibilityCheckResult(input, extensionRegistry);
    }
  };

  /**
   * Caches the serialized size of the eligible programs list once it has been computed.
   */
  public int eligibleProgramsMemoizedSerializedSize;

  /**
   * -1 means the initialization check has not been computed yet.
   */
  public byte memoizedIsInitialized = -1;

  public List<Integer> eligibleProgramsValues_;

  public StringValue regCode_;

  public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      EligibilityCheckResultOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Eligibility.getEligibilityCheckResultDescriptor();
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Eligibility.getEligibilityCheckResultFieldAccessorTable()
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
      return Eligibility.getEligibilityCheckResultDescriptor();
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
      result.eligibleProgramsValues_ = eligibleProgramsValues_;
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
      if (!other.eligibleProgramsValues_.isEmpty()) {
        // When this builder holds no values, it adopts the other message's list by reference
        // instead of copying. The bit is cleared so that any later add or set copies it first and
        // never mutates the other message.
        if (eligibleProgramsValues_.isEmpty()) {
          eligibleProgramsValues_ = other.eligibleProgramsValues_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureEligibleProgramsIsMutable();
          eligibleProgramsValues_.addAll(other.eligibleProgramsValues_);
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
}
