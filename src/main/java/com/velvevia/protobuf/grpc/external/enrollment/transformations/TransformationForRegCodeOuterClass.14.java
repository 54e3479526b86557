/*
 * Defines protocol buffer messages for transformations tied to registration codes.
 * TransformationForRegCode holds a priority, a transformation name, one reg code, an optional
 * transformation definition and optional created and disabled timestamps.
 * CreateTransformationForRegCodeRequest holds a name, a list of reg codes, a priority and an
 * optional protocol version. Each message has an OrBuilder interface that both the immutable
 * message and its mutable Builder implement, so read-only code can accept either. A Builder
 * collects values through setters, merges or stream parsing, and buildPartial hands those values
 * to a new message. String fields are stored as either String or ByteString and converted lazily
 * in whichever direction a caller asks for.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import merging.ProtocolVersionMerger;

public final class TransformationForRegCodeOuterClass {
  /**
   * Static descriptor and accessor-table handles for the messages of this file; FieldAccessorTable
   * instances drive the reflective setField, clearField and mergeFrom(Message) paths inherited
   * from GeneratedMessageV3.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
    firstMessageFieldAccessorTable;
  public static final Descriptors.Descriptor
    secondMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable
    secondMessageFieldAccessorTable;
  public static final Descriptors.Descriptor
    createRequestDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable
    createRequestFieldAccessorTable;
  public static final GeneratedMessageV3.FieldAccessorTable
    fourthMessageFieldAccessorTable;
  public static final Descriptors.Descriptor
    fifthMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable
    fifthMessageFieldAccessorTable;
  public static final Descriptors.Descriptor
    sixthMessageDescriptor;
  public static final Descriptors.Descriptor
    eighthMessageDescriptor;

  /**
   * Read-only view of a TransformationForRegCode shared by the message and its builder. Object
   * getters return a default instance rather than null when a sub-message is unset, so callers
   * must use the has methods to tell "unset" apart from "set to defaults".
   */
  public interface TransformationForRegCodeOrBuilder extends MessageOrBuilder {

    AbsoluteTimestampOuterClass.AbsoluteTimestamp getCreatedTs();

    AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getCreatedTsOrBuilder();

    AbsoluteTimestampOuterClass.AbsoluteTimestamp getDisabledTs();

    AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getDisabledTsOrBuilder();

    int getPriority();

    String getRegCode();

    ByteString
        getRegCodeBytes();

    TransformationDefinitionOuterClass.TransformationDefinition getTransformationDefinition();

    TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder getTransformationDefinitionOrBuilder();

    String getTransformationName();

    ByteString
        getTransformationNameBytes();

    /**
     * Presence checks exist only for the three sub-message fields; priority and the two strings
     * have no presence, so 0 and "" read the same as never set.
     */
    boolean hasCreatedTs();

    boolean hasDisabledTs();

    boolean hasTransformationDefinition();
  }

  /**
   * Read-only view of a create request. It has a repeated regCodes field with indexed and
   * whole-list accessors, unlike the single reg code of TransformationForRegCode.
   */
  public interface CreateTransformationForRegCodeRequestOrBuilder extends
      MessageOrBuilder {

    int getPriority();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    String getRegCodes(int index);

    ByteString
        getRegCodesBytes(int index);

    int getRegCodesCount();

    List<String> getRegCodesList();

    String getTransformationName();

    ByteString
        getTransformationNameBytes();

    boolean hasProtocolVersion();
  }

  public static final class CreateTransformationForRegCodeRequest extends
      GeneratedMessageV3 implements
      CreateTransformationForRegCodeRequestOrBuilder {
    /**
     * Shared empty request. The builder's typed mergeFrom returns at once when handed the instance
     * from getDefaultInstance, because merging it could change nothing.
     */
    public static final CreateTransformationForRegCodeRequest DEFAULT_INSTANCE =
        new CreateTransformationForRegCodeRequest();

    /**
     * Cache for the isInitialized answer; -1 means not yet computed.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever form was last produced; volatile so a
     * thread sees the converted reference once another thread caches it.
     */
    public volatile Object transformationName_;
    /**
     * Reg-code list; a built message shares it with the builder that made it, which is why
     * buildPartial freezes it first.
     */
    public LazyStringList regCodes_;
    public int priority_;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

    /**
     * Mutable builder for the create request. Keeps the protocol version either as a plain message
     * or inside a lazily created SingleFieldBuilderV3, never both, and copies the reg-code list on
     * first write so lists shared with built messages stay untouched.
     */
    public static final class Builder
        extends GeneratedMessageV3.Builder<CreateTransformationForRegCodeRequest.Builder>
        implements CreateTransformationForRegCodeRequestOrBuilder {
      // Bit 0 set: regCodes_ is a mutable copy owned by this builder.
      public int bitField0_;
      /**
       * Used only while protocolVersionBuilder_ is null; once the field builder exists it becomes
       * the single holder and this field is set to null.
       */
      public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
      public SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
      public int priority_;
      public Object transformationName_ = "";
      /**
       * Starts as the shared empty list with bit 0 clear, so the first write goes through
       * ensureRegCodesIsMutable and never changes the shared list.
       */
      public LazyStringList regCodes_ = LazyStringArrayList.EMPTY;

      /**
       * Copy-on-write guard. When bit 0 is clear the current list may be shared with the empty
       * constant, a built message or another builder's source, so it is copied into a fresh
       * LazyStringArrayList and bit 0 is set; later calls skip the copy until buildPartial, clear
       * or mergeFrom clears the bit again.
       */
      public final void ensureRegCodesIsMutable() {
        if ((bitField0_ & 1) == 0) {
          regCodes_ = new LazyStringArrayList(regCodes_);
          bitField0_ |= 1;
        }
      }

      public CreateTransformationForRegCodeRequest.Builder addAllRegCodes(Iterable<String> values) {
        ensureRegCodesIsMutable();
        // Null elements are handled by the library's addAll helper rather than checked here.
        AbstractMessageLite.Builder.addAll(values, regCodes_);
        onChanged();
        return this;
      }

      public CreateTransformationForRegCodeRequest.Builder addRegCodes(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRegCodesIsMutable();
        regCodes_.add(value);
        onChanged();
        return this;
      }

      public CreateTransformationForRegCodeRequest.Builder addRegCodesBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Validation runs before the list is copied or changed.
        CreateTransformationForRegCodeRequest.checkRegCodeUtf8(value);
        ensureRegCodesIsMutable();
        // The ByteString is stored as is; LazyStringArrayList turns it into a String only when a
        // String getter reads that index.
        regCodes_.add(value);
        onChanged();
        return this;
      }

      /**
       * Switches the protocol version into field-builder mode on first use, seeding the field
       * builder with the current value (or the default instance) and nulling protocolVersion_ so
       * later reads and writes all go through protocolVersionBuilder_.
       */
      public final SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> getProtocolVersionFieldBuilder() {
        if (protocolVersionBuilder_ == null) {
          protocolVersionBuilder_ = new SingleFieldBuilderV3<>(getProtocolVersion(), getParentForChildren(), isClean());
          protocolVersion_ = null;
        }
        return protocolVersionBuilder_;
      }

      public CreateTransformationForRegCodeRequest.Builder clearPriority() {
        priority_ = 0;
        onChanged();
        return this;
      }

      /**
       * Drops both holders, so hasProtocolVersion turns false and a later
       * getProtocolVersionBuilder starts again from the default instance.
       */
      public CreateTransformationForRegCodeRequest.Builder clearProtocolVersion() {
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = null;
          onChanged();
        } else {
          protocolVersion_ = null;
          protocolVersionBuilder_ = null;
        }
        return this;
      }

      public CreateTransformationForRegCodeRequest.Builder clearRegCodes() {
        regCodes_ = LazyStringArrayList.EMPTY;
        bitField0_ &= ~1;
        onChanged();
        return this;
      }

      public CreateTransformationForRegCodeRequest.Builder clearTransformationName() {
        // Resets to the default instance's name rather than to a literal, so the cleared value
        // always matches what an empty request reports.
        transformationName_ = CreateTransformationForRegCodeRequest.getDefaultInstance().getTransformationName();
        onChanged();
        return this;
      }

      /**
       * Never returns null: with no field builder and no stored value it returns the default
       * ProtocolVersion, so hasProtocolVersion is the only way to detect an unset field.
       */
      @Override
      public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> fieldBuilder = this.protocolVersionBuilder_;
        if (fieldBuilder == null) {
          ProtocolVersionOuterClass.ProtocolVersion version = this.protocolVersion_;
          return version == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : version;
        }
        return fieldBuilder.getMessage();
      }

      /**
       * Returns a live nested builder; edits to it show up in this builder's later
       * getProtocolVersion and buildPartial results. This leaves the builder in field-builder mode
       * until clearProtocolVersion or clear.
       */
      public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
        onChanged();
        return (ProtocolVersionOuterClass.ProtocolVersion.Builder) getProtocolVersionFieldBuilder().getBuilder();
      }

      @Override
      public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> fieldBuilder = this.protocolVersionBuilder_;
        if (fieldBuilder != null) {
          return fieldBuilder.getMessageOrBuilder();
        }
        ProtocolVersionOuterClass.ProtocolVersion version = this.protocolVersion_;
        return version == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : version;
      }

      @Override
      public String getTransformationName() {
        // Lazily decodes a ByteString (for example one copied in by mergeFrom) and caches the
        // String, so repeated reads decode only once.
        Object name = this.transformationName_;
        if (!(name instanceof String)) {
          String s = ((ByteString) name).toStringUtf8();
          this.transformationName_ = s;
          return s;
        }
        return (String) name;
      }

      @Override
      public ByteString getTransformationNameBytes() {
        Object name = this.transformationName_;
        if (name instanceof String) {
          // Encodes once and caches the bytes; a later getTransformationName call then decodes
          // them back, so the stored form follows whichever getter ran last.
          ByteString bytes = ByteString.copyFromUtf8((String) name);
          this.transformationName_ = bytes;
          return bytes;
        }
        return (ByteString) name;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return TransformationForRegCodeOuterClass.getCreateRequestFieldAccessorTable()
            .ensureFieldAccessorsInitialized(CreateTransformationForRegCodeRequest.class,
                CreateTransformationForRegCodeRequest.Builder.class);
      }

      /**
       * Combines an incoming protocol version with the current one. With no stored value the
       * incoming message is kept as is; with a stored value the result of
       * ProtocolVersionMerger.merge replaces it; in field-builder mode the nested builder's
       * mergeFrom does the work.
       */
      public CreateTransformationForRegCodeRequest.Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> fieldBuilder = this.protocolVersionBuilder_;
        if (fieldBuilder == null) {
          ProtocolVersionOuterClass.ProtocolVersion current = this.protocolVersion_;
          if (current != null) {
            this.protocolVersion_ = ProtocolVersionMerger.merge(current, value);
          } else {
            this.protocolVersion_ = value;
          }
          onChanged();
        } else {
          fieldBuilder.mergeFrom(value);
        }
        return this;
      }

      public CreateTransformationForRegCodeRequest.Builder setPriority(int value) {
        this.priority_ = value;
        onChanged();
        return this;
      }

      /**
       * Replaces rather than merges the protocol version. The null check applies only in
       * plain-message mode; in field-builder mode the value goes straight to setMessage.
       */
      public CreateTransformationForRegCodeRequest.Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> fieldBuilder = this.protocolVersionBuilder_;
        if (fieldBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          this.protocolVersion_ = value;
          onChanged();
        } else {
          fieldBuilder.setMessage(value);
        }
        return this;
      }

      /**
       * Copies the list first if it is still shared, then replaces one entry; an index outside
       * 0..count-1 fails from the underlying list's set.
       */
      public CreateTransformationForRegCodeRequest.Builder setRegCodes(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRegCodesIsMutable();
        regCodes_.set(index, value);
        onChanged();
        return this;
      }

      public CreateTransformationForRegCodeRequest.Builder setTransformationName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.transformationName_ = value;
        onChanged();
        return this;
      }

      public CreateTransformationForRegCodeRequest.Builder setTransformationNameBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        CreateTransformationForRegCodeRequest.checkTransformationNameUtf8(value);
        this.transformationName_ = value;
        onChanged();
        return this;
      }

      /**
       * Returns a read-only view, so callers cannot bypass the copy-on-write rule by editing the
       * list directly.
       */
      @Override
      public ProtocolStringList getRegCodesList() {
        return regCodes_.getUnmodifiableView();
      }

      public Builder() {
        CreateTransformationForRegCodeRequest.usesFieldBuilders();
      }

      @Override
      public CreateTransformationForRegCodeRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * Builds and then rejects the result if it reports missing required data, using the
       * library's standard exception; buildPartial skips that check.
       */
      @Override
      public CreateTransformationForRegCodeRequest build() {
        CreateTransformationForRegCodeRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the builder's fields to a new message. For the reg codes it wraps a privately owned
       * list in an unmodifiable view and clears bit 0, so the message and builder share one frozen
       * list. Example: after adding "A" and "B", buildPartial gives the message a two-entry view;
       * a later addRegCodes("C") copies that list first, so the message still has two entries
       * while the builder has three.
       */
      @Override
      public CreateTransformationForRegCodeRequest buildPartial() {
        CreateTransformationForRegCodeRequest result = new CreateTransformationForRegCodeRequest(this);
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> fieldBuilder = this.protocolVersionBuilder_;
        if (fieldBuilder == null) {
          // May be null, which is how the built message records an unset protocol version.
          result.protocolVersion_ = protocolVersion_;
        } else {
          // Builds the nested value so the message holds an immutable snapshot, not the live
          // nested builder.
          result.protocolVersion_ = fieldBuilder.build();
        }
        result.priority_ = priority_;
        result.transformationName_ = transformationName_;
        if ((bitField0_ & 1) != 0) {
          regCodes_ = regCodes_.getUnmodifiableView();
          bitField0_ &= ~1;
        }
        result.regCodes_ = regCodes_;
        onBuilt();
        return result;
      }

      @Override
      public CreateTransformationForRegCodeRequest.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public CreateTransformationForRegCodeRequest getDefaultInstanceForType() {
        return CreateTransformationForRegCodeRequest.getDefaultInstance();
      }

      @Override
      public CreateTransformationForRegCodeRequest.Builder setField(Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      @Override
      public CreateTransformationForRegCodeRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public final CreateTransformationForRegCodeRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public CreateTransformationForRegCodeRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public final CreateTransformationForRegCodeRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * Resets every field to its proto default. The reg-code list goes back to the shared empty
       * constant with bit 0 cleared, so the next add copies before writing.
       */
      @Override
      public CreateTransformationForRegCodeRequest.Builder clear() {
        super.clear();
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = null;
        } else {
          protocolVersion_ = null;
          protocolVersionBuilder_ = null;
        }
        priority_ = 0;
        transformationName_ = "";
        regCodes_ = LazyStringArrayList.EMPTY;
        bitField0_ &= ~1;
        return this;
      }

      /**
       * Builds the given builder at once, so later changes to builderForValue do not reach this
       * request; a null builder fails with NullPointerException at the build call.
       */
      public CreateTransformationForRegCodeRequest.Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> fieldBuilder = this.protocolVersionBuilder_;
        if (fieldBuilder == null) {
          protocolVersion_ = builderForValue.build();
          onChanged();
        } else {
          fieldBuilder.setMessage(builderForValue.build());
        }
        return this;
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        CreateTransformationForRegCodeRequest.usesFieldBuilders();
      }

      @Override
      public CreateTransformationForRegCodeRequest.Builder clone() {
        return super.clone();
      }

      /**
       * Takes the typed merge for the same message type and falls back to the reflective
       * descriptor-based merge for any other Message.
       */
      @Override
      public CreateTransformationForRegCodeRequest.Builder mergeFrom(Message other) {
        if (other instanceof CreateTransformationForRegCodeRequest) {
          return mergeFrom((CreateTransformationForRegCodeRequest) other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Merges with proto3 scalar rules: a scalar is copied only when the other value is
       * non-default, so other's priority 0 or empty name never overwrites a set value; for example
       * a priority of 5 here stays 5 when other has 0. The protocol version is merged, not
       * replaced. Reg codes are appended in order with duplicates kept, so ["X"] merged with
       * ["Y","Z"] gives ["X","Y","Z"].
       */
      public CreateTransformationForRegCodeRequest.Builder mergeFrom(CreateTransformationForRegCodeRequest other) {
        if (other == CreateTransformationForRegCodeRequest.getDefaultInstance()) {
          return this;
        }
        if (other.hasProtocolVersion()) {
          mergeProtocolVersion(other.getProtocolVersion());
        }
        if (other.getPriority() != 0) {
          setPriority(other.getPriority());
        }
        if (!other.getTransformationName().isEmpty()) {
          // Takes other's raw String or ByteString as is, skipping any conversion.
          transformationName_ = other.transformationName_;
          onChanged();
        }
        if (!other.regCodes_.isEmpty()) {
          if (regCodes_.isEmpty()) {
            // An empty list here simply borrows other's list; clearing bit 0 makes the next write
            // copy it instead of changing other's list.
            regCodes_ = other.regCodes_;
            bitField0_ &= ~1;
          } else {
            ensureRegCodesIsMutable();
            regCodes_.addAll(other.regCodes_);
          }
          onChanged();
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Parses a request from the stream and merges it into this builder. When parsing fails
       * partway, the part read before the error is still merged and then the error is rethrown, so
       * the builder reflects as much input as was read.
       */
      @Override
      public CreateTransformationForRegCodeRequest.Builder mergeFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        CreateTransformationForRegCodeRequest unfinished = null;
        CreateTransformationForRegCodeRequest parsed;
        try {
          try {
            parsed = (CreateTransformationForRegCodeRequest) CreateTransformationForRegCodeRequest.internalParser()
                .parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            unfinished = (CreateTransformationForRegCodeRequest) e.getUnfinishedMessage();
            // unwrapIOException gives back the underlying IOException when the parse error came
            // from the stream itself, so callers see the original I/O failure.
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
        return TransformationForRegCodeOuterClass.getCreateRequestDescriptor();
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return TransformationForRegCodeOuterClass.getCreateRequestDescriptor();
      }

      @Override
      public int getPriority() {
        return priority_;
      }

      @Override
      public String getRegCodes(int index) {
        return regCodes_.get(index);
      }

      @Override
      public ByteString getRegCodesBytes(int index) {
        return regCodes_.getByteString(index);
      }

      @Override
      public int getRegCodesCount() {
        return regCodes_.size();
      }

      @Override
      public boolean hasProtocolVersion() {
        // True in either storage mode once a value or a nested builder exists, even one still
        // holding only defaults.
        return protocolVersionBuilder_ != null || protocolVersion_ != null;
      }

      @Override
      public final boolean isInitialized() {
        // The builder reports itself initialized unconditionally.
        return true;
      }

      public final void maybeForceBuilderInitialization() {
        CreateTransformationForRegCodeRequest.usesFieldBuilders();
      }
    }
  }

  /**
   * Immutable transformation record for one reg code. Values are fixed once built; the two string
   * fields still swap between String and ByteString internally as getters are called, and the
   * serialized size is computed once and cached.
   */
  public static final class TransformationForRegCode extends
      GeneratedMessageV3 implements
      TransformationForRegCodeOrBuilder {
    /**
     * Wire field numbers. Priority is 1, transformation name 2, reg code 3, transformation
     * definition 4, created timestamp 5 and disabled timestamp 6; getSerializedSize uses the same
     * numbers.
     */
    public static final int CREATED_TS_FIELD_NUMBER = 5;
    public static final int DISABLED_TS_FIELD_NUMBER = 6;
    public static final int PRIORITY_FIELD_NUMBER = 1;
    public static final int REG_CODE_FIELD_NUMBER = 3;
    public static final int TRANSFORMATION_DEFINITION_FIELD_NUMBER = 4;
    public static final int TRANSFORMATION_NAME_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    public static final TransformationForRegCode DEFAULT_INSTANCE = new TransformationForRegCode();
    /**
     * Parser used by every static parse method. Each call passes the stream and extension registry
     * to the stream-reading constructor and reports failures as InvalidProtocolBufferException.
     */
    public static final Parser<TransformationForRegCode> PARSER = new AbstractParser<TransformationForRegCode>() {
      @Override
      public TransformationForRegCode parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry
      )
          throws InvalidProtocolBufferException {
        return new TransformationForRegCode(input, extensionRegistry);
      }
    };
    public byte memoizedIsInitialized = -1;
    public volatile Object transformationName_;
    /**
     * Holds a String or a UTF-8 ByteString, like transformationName_; volatile so the cached
     * conversion is visible across threads.
     */
    public volatile Object regCode_;
    /**
     * Sub-message fields are null when unset; that null is what the has methods and
     * getSerializedSize test.
     */
    public AbsoluteTimestampOuterClass.AbsoluteTimestamp disabledTs_;
    public AbsoluteTimestampOuterClass.AbsoluteTimestamp createdTs_;
    public TransformationDefinitionOuterClass.TransformationDefinition transformationDefinition_;
    public int priority_;

    /**
     * Starts from the default instance's builder, so every field begins at its proto default.
     */
    public static TransformationForRegCode.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix followed by that many bytes of message, so several messages can
     * share one stream. As usual for protobuf, it returns null if the stream ends before a message
     * begins.
     */
    public static TransformationForRegCode parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransformationForRegCode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Value equality in field order. Sub-messages count as equal only if both are absent, or both
     * are present and equal, so an absent timestamp differs from a present default one. Unknown
     * fields take part too, and objects of other types go to the superclass check.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof TransformationForRegCode)) {
        return super.equals(obj);
      }
      TransformationForRegCode other = (TransformationForRegCode) obj;
      if (getPriority() != other.getPriority()) {
        return false;
      }
      if (!getTransformationName().equals(other.getTransformationName())) {
        return false;
      }
      if (!getRegCode().equals(other.getRegCode())) {
        return false;
      }
      if (hasTransformationDefinition() != other.hasTransformationDefinition()) {
        return false;
      }
      if (hasTransformationDefinition()
          && !getTransformationDefinition().equals(other.getTransformationDefinition())) {
        return false;
      }
      if (hasCreatedTs() != other.hasCreatedTs()) {
        return false;
      }
      if (hasCreatedTs() && !getCreatedTs().equals(other.getCreatedTs())) {
        return false;
      }
      if (hasDisabledTs() != other.hasDisabledTs()) {
        return false;
      }
      if (hasDisabledTs() && !getDisabledTs().equals(other.getDisabledTs())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    /**
     * Decodes the stored ByteString on first String access and caches the result, so later reads
     * skip decoding.
     */
    @Override
    public String getRegCode() {
      Object code = this.regCode_;
      if (code instanceof String) {
        return (String) code;
      }
      String s = ((ByteString) code).toStringUtf8();
      this.regCode_ = s;
      return s;
    }

    /**
     * Encodes to UTF-8 once and caches the bytes; getSerializedSize calls this, so measuring a
     * message leaves the bytes cached.
     */
    @Override
    public ByteString getRegCodeBytes() {
      Object code = this.regCode_;
      if (code instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String) code);
        this.regCode_ = bytes;
        return bytes;
      }
      return (ByteString) code;
    }

    /**
     * Adds up the encoded size of each non-default field plus unknown fields and caches it in
     * memoizedSize, where -1 means not yet computed; this is sound only because the message never
     * changes after it is built. Zero priority and empty strings cost nothing. For example,
     * priority 7 costs computeInt32Size(1, 7) = 2 bytes (one tag byte plus one varint byte), while
     * a negative priority costs 11 because int32 negatives encode as ten varint bytes.
     */
    @Override
    public int getSerializedSize() {
      int memoized = this.memoizedSize;
      if (memoized != -1) {
        return memoized;
      }
      int size = 0;
      int priority = priority_;
      if (priority != 0) {
        size = CodedOutputStream.computeInt32Size(1, priority);
      }
      if (!getTransformationNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, transformationName_);
      }
      if (!getRegCodeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, regCode_);
      }
      if (transformationDefinition_ != null) {
        size += CodedOutputStream.computeMessageSize(4, getTransformationDefinition());
      }
      if (createdTs_ != null) {
        size += CodedOutputStream.computeMessageSize(5, getCreatedTs());
      }
      // The disabled timestamp, field 6, is counted only when present, like fields 4 and 5.
      int total = disabledTs_ != null ? size + CodedOutputStream.computeMessageSize(6, getDisabledTs()) : size;
      return this.memoizedSize = unknownFields.getSerializedSize() + total;
    }
  }
}
