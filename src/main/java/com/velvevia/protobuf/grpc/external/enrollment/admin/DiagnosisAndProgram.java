package com.velvevia.protobuf.grpc.external.enrollment.admin;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.user.diagnosis.Diagnosis.DiagnosisSource;
import com.velvevia.protobuf.common.user.diagnosis.Diagnosis.DiagnosisType;
import com.velvevia.protobuf.common.user.diagnosis.Diagnosis.DiagnosisVariant;
import com.velvevia.protobuf.common.user.program.ProgramOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiagnosisAndProgram {

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public interface GetDiagnosesAndProgramsResponseOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>string user_uuid = 1;</code>
     */
    String getUserUuid();

    /**
     * <code>string user_uuid = 1;</code>
     */
    ByteString getUserUuidBytes();

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
     */
    List<GetDiagnosesAndProgramsResponse.Diagnosis>
    getDiagnosesList();

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
     */
    GetDiagnosesAndProgramsResponse.Diagnosis getDiagnoses(int index);

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
     */
    int getDiagnosesCount();

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
     */
    List<? extends GetDiagnosesAndProgramsResponse.DiagnosisOrBuilder>
    getDiagnosesOrBuilderList();

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
     */
    GetDiagnosesAndProgramsResponse.DiagnosisOrBuilder getDiagnosesOrBuilder(
        int index);

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
     */
    List<GetDiagnosesAndProgramsResponse.Program>
    getProgramsList();

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
     */
    GetDiagnosesAndProgramsResponse.Program getPrograms(int index);

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
     */
    int getProgramsCount();

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
     */
    List<? extends GetDiagnosesAndProgramsResponse.ProgramOrBuilder>
    getProgramsOrBuilderList();

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
     */
    GetDiagnosesAndProgramsResponse.ProgramOrBuilder getProgramsOrBuilder(
        int index);
  }

  /**
   * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse}
   */
  public static final class GetDiagnosesAndProgramsResponse extends
      GeneratedMessageV3 implements GetDiagnosesAndProgramsResponseOrBuilder {

    private static final long serialVersionUID = 0L;

    private GetDiagnosesAndProgramsResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private GetDiagnosesAndProgramsResponse() {
      userUuid_ = "";
      diagnoses_ = Collections.emptyList();
      programs_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new GetDiagnosesAndProgramsResponse();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private GetDiagnosesAndProgramsResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              String s = input.readStringRequireUtf8();

              userUuid_ = s;
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                diagnoses_ = new ArrayList<Diagnosis>();
                mutable_bitField0_ |= 0x00000001;
              }
              diagnoses_.add(
                  input.readMessage(Diagnosis.parser(), extensionRegistry));
              break;
            }
            case 26: {
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                programs_ = new ArrayList<Program>();
                mutable_bitField0_ |= 0x00000002;
              }
              programs_.add(
                  input.readMessage(Program.parser(), extensionRegistry));
              break;
            }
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
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          diagnoses_ = Collections.unmodifiableList(diagnoses_);
        }
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
          programs_ = Collections.unmodifiableList(programs_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return DiagnosisAndProgram.responseDescriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return DiagnosisAndProgram.responseFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GetDiagnosesAndProgramsResponse.class, Builder.class);
    }

    public interface DiagnosisOrBuilder extends
        MessageOrBuilder {

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisType.Value type = 1;</code>
       */
      int getTypeValue();

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisType.Value type = 1;</code>
       */
      DiagnosisType.Value getType();

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisVariant.Value variant = 2;</code>
       */
      int getVariantValue();

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisVariant.Value variant = 2;</code>
       */
      DiagnosisVariant.Value getVariant();

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisSource.Value source = 3;</code>
       */
      int getSourceValue();

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisSource.Value source = 3;</code>
       */
      DiagnosisSource.Value getSource();

      /**
       * <code>string notes = 4;</code>
       */
      String getNotes();

      /**
       * <code>string notes = 4;</code>
       */
      ByteString getNotesBytes();
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis}
     */
    public static final class Diagnosis extends
        GeneratedMessageV3 implements DiagnosisOrBuilder {

      private static final long serialVersionUID = 0L;

      private Diagnosis(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }

      private Diagnosis() {
        type_ = 0;
        variant_ = 0;
        source_ = 0;
        notes_ = "";
      }

      @Override
      @SuppressWarnings({"unused"})
      protected Object newInstance(
          UnusedPrivateParameter unused) {
        return new Diagnosis();
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
      }

      private Diagnosis(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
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
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                int rawValue = input.readEnum();

                type_ = rawValue;
                break;
              }
              case 16: {
                int rawValue = input.readEnum();

                variant_ = rawValue;
                break;
              }
              case 24: {
                int rawValue = input.readEnum();

                source_ = rawValue;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                notes_ = s;
                break;
              }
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
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return DiagnosisAndProgram.diagnosisDescriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return DiagnosisAndProgram.diagnosisFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Diagnosis.class, Builder.class);
      }

      public static final int TYPE_FIELD_NUMBER = 1;
      private int type_;

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisType.Value type = 1;</code>
       */
      @Override
      public int getTypeValue() {
        return type_;
      }

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisType.Value type = 1;</code>
       */
      @Override
      public DiagnosisType.Value getType() {
        DiagnosisType.Value result = DiagnosisType.Value.valueOf(type_);
        return result == null ? DiagnosisType.Value.UNRECOGNIZED : result;
      }

      public static final int VARIANT_FIELD_NUMBER = 2;
      private int variant_;

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisVariant.Value variant = 2;</code>
       */
      @Override
      public int getVariantValue() {
        return variant_;
      }

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisVariant.Value variant = 2;</code>
       */
      @Override
      public DiagnosisVariant.Value getVariant() {
        DiagnosisVariant.Value result = DiagnosisVariant.Value.valueOf(variant_);
        return result == null ? DiagnosisVariant.Value.UNRECOGNIZED : result;
      }

      public static final int SOURCE_FIELD_NUMBER = 3;
      private int source_;

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisSource.Value source = 3;</code>
       */
      @Override
      public int getSourceValue() {
        return source_;
      }

      /**
       * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisSource.Value source = 3;</code>
       */
      @Override
      public DiagnosisSource.Value getSource() {
        DiagnosisSource.Value result = DiagnosisSource.Value.valueOf(source_);
        return result == null ? DiagnosisSource.Value.UNRECOGNIZED : result;
      }

      public static final int NOTES_FIELD_NUMBER = 4;
      private volatile Object notes_;

      /**
       * <code>string notes = 4;</code>
       */
      @Override
      public String getNotes() {
        Object ref = notes_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          notes_ = s;
          return s;
        }
      }

      /**
       * <code>string notes = 4;</code>
       */
      @Override
      public ByteString
      getNotesBytes() {
        Object ref = notes_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          notes_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      private byte memoizedIsInitialized = -1;

      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
          return true;
        }
        if (isInitialized == 0) {
          return false;
        }

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void writeTo(CodedOutputStream output)
          throws IOException {
        if (type_ != DiagnosisType.Value.UNKNOWN.getNumber()) {
          output.writeEnum(1, type_);
        }
        if (variant_ != DiagnosisVariant.Value.UNKNOWN.getNumber()) {
          output.writeEnum(2, variant_);
        }
        if (source_ != DiagnosisSource.Value.UNKNOWN.getNumber()) {
          output.writeEnum(3, source_);
        }
        if (!getNotesBytes().isEmpty()) {
          GeneratedMessageV3.writeString(output, 4, notes_);
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        if (type_ != DiagnosisType.Value.UNKNOWN.getNumber()) {
          size += CodedOutputStream.computeEnumSize(1, type_);
        }
        if (variant_ != DiagnosisVariant.Value.UNKNOWN.getNumber()) {
          size += CodedOutputStream.computeEnumSize(2, variant_);
        }
        if (source_ != DiagnosisSource.Value.UNKNOWN.getNumber()) {
          size += CodedOutputStream.computeEnumSize(3, source_);
        }
        if (!getNotesBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(4, notes_);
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
        if (!(obj instanceof Diagnosis)) {
          return super.equals(obj);
        }
        Diagnosis other = (Diagnosis) obj;

        if (type_ != other.type_) {
          return false;
        }
        if (variant_ != other.variant_) {
          return false;
        }
        if (source_ != other.source_) {
          return false;
        }
        if (!getNotes()
            .equals(other.getNotes())) {
          return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
        hash = (37 * hash) + VARIANT_FIELD_NUMBER;
        hash = (53 * hash) + variant_;
        hash = (37 * hash) + SOURCE_FIELD_NUMBER;
        hash = (53 * hash) + source_;
        hash = (37 * hash) + NOTES_FIELD_NUMBER;
        hash = (53 * hash) + getNotes().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static Diagnosis parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Diagnosis parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Diagnosis parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Diagnosis parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Diagnosis parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Diagnosis parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Diagnosis parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }

      public static Diagnosis parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Diagnosis parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static Diagnosis parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Diagnosis parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }

      public static Diagnosis parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() {
        return newBuilder();
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(Diagnosis prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      /**
       * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis}
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements DiagnosisOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
          return DiagnosisAndProgram.diagnosisDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
          return DiagnosisAndProgram.diagnosisFieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  Diagnosis.class, Builder.class);
        }

        // Construct using DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
          if (Diagnosis.alwaysUseFieldBuilders) {
          }
        }

        @Override
        public Builder clear() {
          super.clear();
          type_ = 0;

          variant_ = 0;

          source_ = 0;

          notes_ = "";

          return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
          return DiagnosisAndProgram.diagnosisDescriptor;
        }

        @Override
        public Diagnosis getDefaultInstanceForType() {
          return Diagnosis.getDefaultInstance();
        }

        @Override
        public Diagnosis build() {
          Diagnosis result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public Diagnosis buildPartial() {
          Diagnosis result = new Diagnosis(this);
          result.type_ = type_;
          result.variant_ = variant_;
          result.source_ = source_;
          result.notes_ = notes_;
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
          if (other instanceof Diagnosis) {
            return mergeFrom((Diagnosis) other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(Diagnosis other) {
          if (other == Diagnosis.getDefaultInstance()) {
            return this;
          }
          if (other.type_ != 0) {
            setTypeValue(other.getTypeValue());
          }
          if (other.variant_ != 0) {
            setVariantValue(other.getVariantValue());
          }
          if (other.source_ != 0) {
            setSourceValue(other.getSourceValue());
          }
          if (!other.getNotes().isEmpty()) {
            notes_ = other.notes_;
            onChanged();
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
          Diagnosis parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Diagnosis) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        private int type_ = 0;

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisType.Value type = 1;</code>
         */
        @Override
        public int getTypeValue() {
          return type_;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisType.Value type = 1;</code>
         */
        public Builder setTypeValue(int value) {
          type_ = value;
          onChanged();
          return this;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisType.Value type = 1;</code>
         */
        @Override
        public DiagnosisType.Value getType() {
          DiagnosisType.Value result = DiagnosisType.Value.valueOf(type_);
          return result == null ? DiagnosisType.Value.UNRECOGNIZED : result;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisType.Value type = 1;</code>
         */
        public Builder setType(DiagnosisType.Value value) {
          if (value == null) {
            throw new NullPointerException();
          }

          type_ = value.getNumber();
          onChanged();
          return this;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisType.Value type = 1;</code>
         */
        public Builder clearType() {

          type_ = 0;
          onChanged();
          return this;
        }

        private int variant_ = 0;

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisVariant.Value variant = 2;</code>
         */
        @Override
        public int getVariantValue() {
          return variant_;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisVariant.Value variant = 2;</code>
         */
        public Builder setVariantValue(int value) {
          variant_ = value;
          onChanged();
          return this;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisVariant.Value variant = 2;</code>
         */
        @Override
        public DiagnosisVariant.Value getVariant() {
          DiagnosisVariant.Value result = DiagnosisVariant.Value.valueOf(variant_);
          return result == null ? DiagnosisVariant.Value.UNRECOGNIZED : result;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisVariant.Value variant = 2;</code>
         */
        public Builder setVariant(DiagnosisVariant.Value value) {
          if (value == null) {
            throw new NullPointerException();
          }

          variant_ = value.getNumber();
          onChanged();
          return this;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisVariant.Value variant = 2;</code>
         */
        public Builder clearVariant() {

          variant_ = 0;
          onChanged();
          return this;
        }

        private int source_ = 0;

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisSource.Value source = 3;</code>
         */
        @Override
        public int getSourceValue() {
          return source_;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisSource.Value source = 3;</code>
         */
        public Builder setSourceValue(int value) {
          source_ = value;
          onChanged();
          return this;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisSource.Value source = 3;</code>
         */
        @Override
        public DiagnosisSource.Value getSource() {
          DiagnosisSource.Value result = DiagnosisSource.Value.valueOf(source_);
          return result == null ? DiagnosisSource.Value.UNRECOGNIZED : result;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisSource.Value source = 3;</code>
         */
        public Builder setSource(DiagnosisSource.Value value) {
          if (value == null) {
            throw new NullPointerException();
          }

          source_ = value.getNumber();
          onChanged();
          return this;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.diagnosis.DiagnosisSource.Value source = 3;</code>
         */
        public Builder clearSource() {

          source_ = 0;
          onChanged();
          return this;
        }

        private Object notes_ = "";

        /**
         * <code>string notes = 4;</code>
         */
        @Override
        public String getNotes() {
          Object ref = notes_;
          if (!(ref instanceof String)) {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            notes_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }

        /**
         * <code>string notes = 4;</code>
         */
        public Builder setNotes(
            String value) {
          if (value == null) {
            throw new NullPointerException();
          }

          notes_ = value;
          onChanged();
          return this;
        }

        /**
         * <code>string notes = 4;</code>
         */
        @Override
        public ByteString
        getNotesBytes() {
          Object ref = notes_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            notes_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * <code>string notes = 4;</code>
         */
        public Builder setNotesBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          checkByteStringIsUtf8(value);

          notes_ = value;
          onChanged();
          return this;
        }

        /**
         * <code>string notes = 4;</code>
         */
        public Builder clearNotes() {

          notes_ = getDefaultInstance().getNotes();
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

      private static final Diagnosis DEFAULT_INSTANCE;

      static {
        DEFAULT_INSTANCE = new Diagnosis();
      }

      public static Diagnosis getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static final Parser<Diagnosis>
          PARSER = new AbstractParser<Diagnosis>() {
        @Override
        public Diagnosis parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new Diagnosis(input, extensionRegistry);
        }
      };

      public static Parser<Diagnosis> parser() {
        return PARSER;
      }

      @Override
      public Parser<Diagnosis> getParserForType() {
        return PARSER;
      }

      @Override
      public Diagnosis getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    public interface ProgramOrBuilder extends
        MessageOrBuilder {

      /**
       * <code>.com.velvevia.protobuf.common.user.program.Program.Values id = 1;</code>
       */
      int getIdValue();

      /**
       * <code>.com.velvevia.protobuf.common.user.program.Program.Values id = 1;</code>
       */
      ProgramOuterClass.Program.Values getId();

      /**
       * <code>.com.velvevia.protobuf.common.user.program.ProgramStatus.Values status = 2;</code>
       */
      int getStatusValue();

      /**
       * <code>.com.velvevia.protobuf.common.user.program.ProgramStatus.Values status = 2;</code>
       */
      ProgramOuterClass.ProgramStatus.Values getStatus();
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program}
     */
    public static final class Program extends
        GeneratedMessageV3 implements ProgramOrBuilder {

      private static final long serialVersionUID = 0L;

      private Program(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }

      private Program() {
        id_ = 0;
        status_ = 0;
      }

      @Override
      @SuppressWarnings({"unused"})
      protected Object newInstance(
          UnusedPrivateParameter unused) {
        return new Program();
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
      }

      private Program(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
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
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                int rawValue = input.readEnum();

                id_ = rawValue;
                break;
              }
              case 16: {
                int rawValue = input.readEnum();

                status_ = rawValue;
                break;
              }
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
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return DiagnosisAndProgram.programDescriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return DiagnosisAndProgram.programFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Program.class, Builder.class);
      }

      public static final int ID_FIELD_NUMBER = 1;
      private int id_;

      /**
       * <code>.com.velvevia.protobuf.common.user.program.Program.Values id = 1;</code>
       */
      @Override
      public int getIdValue() {
        return id_;
      }

      /**
       * <code>.com.velvevia.protobuf.common.user.program.Program.Values id = 1;</code>
       */
      @Override
      public ProgramOuterClass.Program.Values getId() {
        ProgramOuterClass.Program.Values result = ProgramOuterClass.Program.Values.valueOf(id_);
        return result == null ? ProgramOuterClass.Program.Values.UNRECOGNIZED : result;
      }

      public static final int STATUS_FIELD_NUMBER = 2;
      private int status_;

      /**
       * <code>.com.velvevia.protobuf.common.user.program.ProgramStatus.Values status = 2;</code>
       */
      @Override
      public int getStatusValue() {
        return status_;
      }

      /**
       * <code>.com.velvevia.protobuf.common.user.program.ProgramStatus.Values status = 2;</code>
       */
      @Override
      public ProgramOuterClass.ProgramStatus.Values getStatus() {
        ProgramOuterClass.ProgramStatus.Values result = ProgramOuterClass.ProgramStatus.Values.valueOf(status_);
        return result == null ? ProgramOuterClass.ProgramStatus.Values.UNRECOGNIZED : result;
      }

      private byte memoizedIsInitialized = -1;

      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
          return true;
        }
        if (isInitialized == 0) {
          return false;
        }

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void writeTo(CodedOutputStream output)
          throws IOException {
        if (id_ != ProgramOuterClass.Program.Values.INVALID.getNumber()) {
          output.writeEnum(1, id_);
        }
        if (status_ != ProgramOuterClass.ProgramStatus.Values.INVALID.getNumber()) {
          output.writeEnum(2, status_);
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        if (id_ != ProgramOuterClass.Program.Values.INVALID.getNumber()) {
          size += CodedOutputStream.computeEnumSize(1, id_);
        }
        if (status_ != ProgramOuterClass.ProgramStatus.Values.INVALID.getNumber()) {
          size += CodedOutputStream.computeEnumSize(2, status_);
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
        if (!(obj instanceof Program)) {
          return super.equals(obj);
        }
        Program other = (Program) obj;

        if (id_ != other.id_) {
          return false;
        }
        if (status_ != other.status_) {
          return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + id_;
        hash = (37 * hash) + STATUS_FIELD_NUMBER;
        hash = (53 * hash) + status_;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static Program parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Program parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Program parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Program parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Program parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Program parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Program parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }

      public static Program parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Program parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static Program parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Program parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }

      public static Program parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() {
        return newBuilder();
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(Program prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      /**
       * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program}
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements ProgramOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
          return DiagnosisAndProgram.programDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
          return DiagnosisAndProgram.programFieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  Program.class, Builder.class);
        }

        // Construct using DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Program.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
          if (Program.alwaysUseFieldBuilders) {
          }
        }

        @Override
        public Builder clear() {
          super.clear();
          id_ = 0;

          status_ = 0;

          return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
          return DiagnosisAndProgram.programDescriptor;
        }

        @Override
        public Program getDefaultInstanceForType() {
          return Program.getDefaultInstance();
        }

        @Override
        public Program build() {
          Program result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public Program buildPartial() {
          Program result = new Program(this);
          result.id_ = id_;
          result.status_ = status_;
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
          if (other instanceof Program) {
            return mergeFrom((Program) other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(Program other) {
          if (other == Program.getDefaultInstance()) {
            return this;
          }
          if (other.id_ != 0) {
            setIdValue(other.getIdValue());
          }
          if (other.status_ != 0) {
            setStatusValue(other.getStatusValue());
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
          Program parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Program) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        private int id_ = 0;

        /**
         * <code>.com.velvevia.protobuf.common.user.program.Program.Values id = 1;</code>
         */
        @Override
        public int getIdValue() {
          return id_;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.program.Program.Values id = 1;</code>
         */
        public Builder setIdValue(int value) {
          id_ = value;
          onChanged();
          return this;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.program.Program.Values id = 1;</code>
         */
        @Override
        public ProgramOuterClass.Program.Values getId() {
          ProgramOuterClass.Program.Values result = ProgramOuterClass.Program.Values.valueOf(id_);
          return result == null ? ProgramOuterClass.Program.Values.UNRECOGNIZED : result;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.program.Program.Values id = 1;</code>
         */
        public Builder setId(ProgramOuterClass.Program.Values value) {
          if (value == null) {
            throw new NullPointerException();
          }

          id_ = value.getNumber();
          onChanged();
          return this;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.program.Program.Values id = 1;</code>
         */
        public Builder clearId() {

          id_ = 0;
          onChanged();
          return this;
        }

        private int status_ = 0;

        /**
         * <code>.com.velvevia.protobuf.common.user.program.ProgramStatus.Values status = 2;</code>
         */
        @Override
        public int getStatusValue() {
          return status_;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.program.ProgramStatus.Values status = 2;</code>
         */
        public Builder setStatusValue(int value) {
          status_ = value;
          onChanged();
          return this;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.program.ProgramStatus.Values status = 2;</code>
         */
        @Override
        public ProgramOuterClass.ProgramStatus.Values getStatus() {
          ProgramOuterClass.ProgramStatus.Values result = ProgramOuterClass.ProgramStatus.Values.valueOf(status_);
          return result == null ? ProgramOuterClass.ProgramStatus.Values.UNRECOGNIZED : result;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.program.ProgramStatus.Values status = 2;</code>
         */
        public Builder setStatus(ProgramOuterClass.ProgramStatus.Values value) {
          if (value == null) {
            throw new NullPointerException();
          }

          status_ = value.getNumber();
          onChanged();
          return this;
        }

        /**
         * <code>.com.velvevia.protobuf.common.user.program.ProgramStatus.Values status = 2;</code>
         */
        public Builder clearStatus() {

          status_ = 0;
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

      private static final Program DEFAULT_INSTANCE;

      static {
        DEFAULT_INSTANCE = new Program();
      }

      public static Program getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static final Parser<Program>
          PARSER = new AbstractParser<Program>() {
        @Override
        public Program parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new Program(input, extensionRegistry);
        }
      };

      public static Parser<Program> parser() {
        return PARSER;
      }

      @Override
      public Parser<Program> getParserForType() {
        return PARSER;
      }

      @Override
      public Program getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    public static final int USER_UUID_FIELD_NUMBER = 1;
    private volatile Object userUuid_;

    /**
     * <code>string user_uuid = 1;</code>
     */
    @Override
    public String getUserUuid() {
      Object ref = userUuid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        userUuid_ = s;
        return s;
      }
    }

    /**
     * <code>string user_uuid = 1;</code>
     */
    @Override
    public ByteString
    getUserUuidBytes() {
      Object ref = userUuid_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        userUuid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DIAGNOSES_FIELD_NUMBER = 2;
    private List<Diagnosis> diagnoses_;

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
     */
    @Override
    public List<Diagnosis> getDiagnosesList() {
      return diagnoses_;
    }

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
     */
    @Override
    public List<? extends DiagnosisOrBuilder>
    getDiagnosesOrBuilderList() {
      return diagnoses_;
    }

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
     */
    @Override
    public int getDiagnosesCount() {
      return diagnoses_.size();
    }

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
     */
    @Override
    public Diagnosis getDiagnoses(int index) {
      return diagnoses_.get(index);
    }

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
     */
    @Override
    public DiagnosisOrBuilder getDiagnosesOrBuilder(
        int index) {
      return diagnoses_.get(index);
    }

    public static final int PROGRAMS_FIELD_NUMBER = 3;
    private List<Program> programs_;

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
     */
    @Override
    public List<Program> getProgramsList() {
      return programs_;
    }

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
     */
    @Override
    public List<? extends ProgramOrBuilder>
    getProgramsOrBuilderList() {
      return programs_;
    }

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
     */
    @Override
    public int getProgramsCount() {
      return programs_.size();
    }

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
     */
    @Override
    public Program getPrograms(int index) {
      return programs_.get(index);
    }

    /**
     * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
     */
    @Override
    public ProgramOrBuilder getProgramsOrBuilder(
        int index) {
      return programs_.get(index);
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!getUserUuidBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, userUuid_);
      }
      for (int i = 0; i < diagnoses_.size(); i++) {
        output.writeMessage(2, diagnoses_.get(i));
      }
      for (int i = 0; i < programs_.size(); i++) {
        output.writeMessage(3, programs_.get(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!getUserUuidBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, userUuid_);
      }
      for (int i = 0; i < diagnoses_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(2, diagnoses_.get(i));
      }
      for (int i = 0; i < programs_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(3, programs_.get(i));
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
      if (!(obj instanceof GetDiagnosesAndProgramsResponse)) {
        return super.equals(obj);
      }
      GetDiagnosesAndProgramsResponse other = (GetDiagnosesAndProgramsResponse) obj;

      if (!getUserUuid()
          .equals(other.getUserUuid())) {
        return false;
      }
      if (!getDiagnosesList()
          .equals(other.getDiagnosesList())) {
        return false;
      }
      if (!getProgramsList()
          .equals(other.getProgramsList())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + USER_UUID_FIELD_NUMBER;
      hash = (53 * hash) + getUserUuid().hashCode();
      if (getDiagnosesCount() > 0) {
        hash = (37 * hash) + DIAGNOSES_FIELD_NUMBER;
        hash = (53 * hash) + getDiagnosesList().hashCode();
      }
      if (getProgramsCount() > 0) {
        hash = (37 * hash) + PROGRAMS_FIELD_NUMBER;
        hash = (53 * hash) + getProgramsList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static GetDiagnosesAndProgramsResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetDiagnosesAndProgramsResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetDiagnosesAndProgramsResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetDiagnosesAndProgramsResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetDiagnosesAndProgramsResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetDiagnosesAndProgramsResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetDiagnosesAndProgramsResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static GetDiagnosesAndProgramsResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetDiagnosesAndProgramsResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static GetDiagnosesAndProgramsResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetDiagnosesAndProgramsResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static GetDiagnosesAndProgramsResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetDiagnosesAndProgramsResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements GetDiagnosesAndProgramsResponseOrBuilder {

      public static final Descriptors.Descriptor
      getDescriptor() {
        return DiagnosisAndProgram.responseDescriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return DiagnosisAndProgram.responseFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                GetDiagnosesAndProgramsResponse.class, Builder.class);
      }

      // Construct using DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (GetDiagnosesAndProgramsResponse.alwaysUseFieldBuilders) {
          getDiagnosesFieldBuilder();
          getProgramsFieldBuilder();
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        userUuid_ = "";

        if (diagnosesBuilder_ == null) {
          diagnoses_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          diagnosesBuilder_.clear();
        }
        if (programsBuilder_ == null) {
          programs_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          programsBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return DiagnosisAndProgram.responseDescriptor;
      }

      @Override
      public GetDiagnosesAndProgramsResponse getDefaultInstanceForType() {
        return GetDiagnosesAndProgramsResponse.getDefaultInstance();
      }

      @Override
      public GetDiagnosesAndProgramsResponse build() {
        GetDiagnosesAndProgramsResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public GetDiagnosesAndProgramsResponse buildPartial() {
        GetDiagnosesAndProgramsResponse result = new GetDiagnosesAndProgramsResponse(this);
        result.userUuid_ = userUuid_;
        if (diagnosesBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            diagnoses_ = Collections.unmodifiableList(diagnoses_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.diagnoses_ = diagnoses_;
        } else {
          result.diagnoses_ = diagnosesBuilder_.build();
        }
        if (programsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            programs_ = Collections.unmodifiableList(programs_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.programs_ = programs_;
        } else {
          result.programs_ = programsBuilder_.build();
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
        if (other instanceof GetDiagnosesAndProgramsResponse) {
          return mergeFrom((GetDiagnosesAndProgramsResponse) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(GetDiagnosesAndProgramsResponse other) {
        if (other == GetDiagnosesAndProgramsResponse.getDefaultInstance()) {
          return this;
        }
        if (!other.getUserUuid().isEmpty()) {
          userUuid_ = other.userUuid_;
          onChanged();
        }
        if (diagnosesBuilder_ == null) {
          if (!other.diagnoses_.isEmpty()) {
            if (diagnoses_.isEmpty()) {
              diagnoses_ = other.diagnoses_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureDiagnosesIsMutable();
              diagnoses_.addAll(other.diagnoses_);
            }
            onChanged();
          }
        } else {
          if (!other.diagnoses_.isEmpty()) {
            if (diagnosesBuilder_.isEmpty()) {
              diagnosesBuilder_.dispose();
              diagnosesBuilder_ = null;
              diagnoses_ = other.diagnoses_;
              bitField0_ = (bitField0_ & ~0x00000001);
              diagnosesBuilder_ =
                  GeneratedMessageV3.alwaysUseFieldBuilders
                      ? getDiagnosesFieldBuilder() : null;
            } else {
              diagnosesBuilder_.addAllMessages(other.diagnoses_);
            }
          }
        }
        if (programsBuilder_ == null) {
          if (!other.programs_.isEmpty()) {
            if (programs_.isEmpty()) {
              programs_ = other.programs_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureProgramsIsMutable();
              programs_.addAll(other.programs_);
            }
            onChanged();
          }
        } else {
          if (!other.programs_.isEmpty()) {
            if (programsBuilder_.isEmpty()) {
              programsBuilder_.dispose();
              programsBuilder_ = null;
              programs_ = other.programs_;
              bitField0_ = (bitField0_ & ~0x00000002);
              programsBuilder_ =
                  GeneratedMessageV3.alwaysUseFieldBuilders
                      ? getProgramsFieldBuilder() : null;
            } else {
              programsBuilder_.addAllMessages(other.programs_);
            }
          }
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
        GetDiagnosesAndProgramsResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GetDiagnosesAndProgramsResponse) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private Object userUuid_ = "";

      /**
       * <code>string user_uuid = 1;</code>
       */
      public String getUserUuid() {
        Object ref = userUuid_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          userUuid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>string user_uuid = 1;</code>
       */
      public ByteString
      getUserUuidBytes() {
        Object ref = userUuid_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          userUuid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>string user_uuid = 1;</code>
       */
      public Builder setUserUuid(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        userUuid_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>string user_uuid = 1;</code>
       */
      public Builder clearUserUuid() {

        userUuid_ = getDefaultInstance().getUserUuid();
        onChanged();
        return this;
      }

      /**
       * <code>string user_uuid = 1;</code>
       */
      public Builder setUserUuidBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        userUuid_ = value;
        onChanged();
        return this;
      }

      private List<Diagnosis> diagnoses_ =
          Collections.emptyList();

      private void ensureDiagnosesIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          diagnoses_ = new ArrayList<Diagnosis>(diagnoses_);
          bitField0_ |= 0x00000001;
        }
      }

      private RepeatedFieldBuilderV3<
          Diagnosis, Diagnosis.Builder, DiagnosisOrBuilder> diagnosesBuilder_;

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public List<Diagnosis> getDiagnosesList() {
        if (diagnosesBuilder_ == null) {
          return Collections.unmodifiableList(diagnoses_);
        } else {
          return diagnosesBuilder_.getMessageList();
        }
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public int getDiagnosesCount() {
        if (diagnosesBuilder_ == null) {
          return diagnoses_.size();
        } else {
          return diagnosesBuilder_.getCount();
        }
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Diagnosis getDiagnoses(int index) {
        if (diagnosesBuilder_ == null) {
          return diagnoses_.get(index);
        } else {
          return diagnosesBuilder_.getMessage(index);
        }
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Builder setDiagnoses(
          int index, Diagnosis value) {
        if (diagnosesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDiagnosesIsMutable();
          diagnoses_.set(index, value);
          onChanged();
        } else {
          diagnosesBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Builder setDiagnoses(
          int index, Diagnosis.Builder builderForValue) {
        if (diagnosesBuilder_ == null) {
          ensureDiagnosesIsMutable();
          diagnoses_.set(index, builderForValue.build());
          onChanged();
        } else {
          diagnosesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Builder addDiagnoses(Diagnosis value) {
        if (diagnosesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDiagnosesIsMutable();
          diagnoses_.add(value);
          onChanged();
        } else {
          diagnosesBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Builder addDiagnoses(
          int index, Diagnosis value) {
        if (diagnosesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDiagnosesIsMutable();
          diagnoses_.add(index, value);
          onChanged();
        } else {
          diagnosesBuilder_.addMessage(index, value);
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Builder addDiagnoses(
          Diagnosis.Builder builderForValue) {
        if (diagnosesBuilder_ == null) {
          ensureDiagnosesIsMutable();
          diagnoses_.add(builderForValue.build());
          onChanged();
        } else {
          diagnosesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Builder addDiagnoses(
          int index, Diagnosis.Builder builderForValue) {
        if (diagnosesBuilder_ == null) {
          ensureDiagnosesIsMutable();
          diagnoses_.add(index, builderForValue.build());
          onChanged();
        } else {
          diagnosesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Builder addAllDiagnoses(
          Iterable<? extends Diagnosis> values) {
        if (diagnosesBuilder_ == null) {
          ensureDiagnosesIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, diagnoses_);
          onChanged();
        } else {
          diagnosesBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Builder clearDiagnoses() {
        if (diagnosesBuilder_ == null) {
          diagnoses_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          diagnosesBuilder_.clear();
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Builder removeDiagnoses(int index) {
        if (diagnosesBuilder_ == null) {
          ensureDiagnosesIsMutable();
          diagnoses_.remove(index);
          onChanged();
        } else {
          diagnosesBuilder_.remove(index);
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Diagnosis.Builder getDiagnosesBuilder(
          int index) {
        return getDiagnosesFieldBuilder().getBuilder(index);
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public DiagnosisOrBuilder getDiagnosesOrBuilder(
          int index) {
        if (diagnosesBuilder_ == null) {
          return diagnoses_.get(index);
        } else {
          return diagnosesBuilder_.getMessageOrBuilder(index);
        }
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public List<? extends DiagnosisOrBuilder>
      getDiagnosesOrBuilderList() {
        if (diagnosesBuilder_ != null) {
          return diagnosesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(diagnoses_);
        }
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Diagnosis.Builder addDiagnosesBuilder() {
        return getDiagnosesFieldBuilder().addBuilder(
            Diagnosis.getDefaultInstance());
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public Diagnosis.Builder addDiagnosesBuilder(
          int index) {
        return getDiagnosesFieldBuilder().addBuilder(
            index, Diagnosis.getDefaultInstance());
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis diagnoses = 2;</code>
       */
      public List<Diagnosis.Builder>
      getDiagnosesBuilderList() {
        return getDiagnosesFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<
          Diagnosis, Diagnosis.Builder, DiagnosisOrBuilder>
      getDiagnosesFieldBuilder() {
        if (diagnosesBuilder_ == null) {
          diagnosesBuilder_ = new RepeatedFieldBuilderV3<
              Diagnosis, Diagnosis.Builder, DiagnosisOrBuilder>(
              diagnoses_,
              ((bitField0_ & 0x00000001) != 0),
              getParentForChildren(),
              isClean());
          diagnoses_ = null;
        }
        return diagnosesBuilder_;
      }

      private List<Program> programs_ =
          Collections.emptyList();

      private void ensureProgramsIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          programs_ = new ArrayList<Program>(programs_);
          bitField0_ |= 0x00000002;
        }
      }

      private RepeatedFieldBuilderV3<
          Program, Program.Builder, ProgramOrBuilder> programsBuilder_;

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public List<Program> getProgramsList() {
        if (programsBuilder_ == null) {
          return Collections.unmodifiableList(programs_);
        } else {
          return programsBuilder_.getMessageList();
        }
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public int getProgramsCount() {
        if (programsBuilder_ == null) {
          return programs_.size();
        } else {
          return programsBuilder_.getCount();
        }
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Program getPrograms(int index) {
        if (programsBuilder_ == null) {
          return programs_.get(index);
        } else {
          return programsBuilder_.getMessage(index);
        }
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Builder setPrograms(
          int index, Program value) {
        if (programsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProgramsIsMutable();
          programs_.set(index, value);
          onChanged();
        } else {
          programsBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Builder setPrograms(
          int index, Program.Builder builderForValue) {
        if (programsBuilder_ == null) {
          ensureProgramsIsMutable();
          programs_.set(index, builderForValue.build());
          onChanged();
        } else {
          programsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Builder addPrograms(Program value) {
        if (programsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProgramsIsMutable();
          programs_.add(value);
          onChanged();
        } else {
          programsBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Builder addPrograms(
          int index, Program value) {
        if (programsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProgramsIsMutable();
          programs_.add(index, value);
          onChanged();
        } else {
          programsBuilder_.addMessage(index, value);
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Builder addPrograms(
          Program.Builder builderForValue) {
        if (programsBuilder_ == null) {
          ensureProgramsIsMutable();
          programs_.add(builderForValue.build());
          onChanged();
        } else {
          programsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Builder addPrograms(
          int index, Program.Builder builderForValue) {
        if (programsBuilder_ == null) {
          ensureProgramsIsMutable();
          programs_.add(index, builderForValue.build());
          onChanged();
        } else {
          programsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Builder addAllPrograms(
          Iterable<? extends Program> values) {
        if (programsBuilder_ == null) {
          ensureProgramsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, programs_);
          onChanged();
        } else {
          programsBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Builder clearPrograms() {
        if (programsBuilder_ == null) {
          programs_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          programsBuilder_.clear();
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Builder removePrograms(int index) {
        if (programsBuilder_ == null) {
          ensureProgramsIsMutable();
          programs_.remove(index);
          onChanged();
        } else {
          programsBuilder_.remove(index);
        }
        return this;
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Program.Builder getProgramsBuilder(
          int index) {
        return getProgramsFieldBuilder().getBuilder(index);
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public ProgramOrBuilder getProgramsOrBuilder(
          int index) {
        if (programsBuilder_ == null) {
          return programs_.get(index);
        } else {
          return programsBuilder_.getMessageOrBuilder(index);
        }
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public List<? extends ProgramOrBuilder>
      getProgramsOrBuilderList() {
        if (programsBuilder_ != null) {
          return programsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(programs_);
        }
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Program.Builder addProgramsBuilder() {
        return getProgramsFieldBuilder().addBuilder(
            Program.getDefaultInstance());
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public Program.Builder addProgramsBuilder(
          int index) {
        return getProgramsFieldBuilder().addBuilder(
            index, Program.getDefaultInstance());
      }

      /**
       * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program programs = 3;</code>
       */
      public List<Program.Builder>
      getProgramsBuilderList() {
        return getProgramsFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<
          Program, Program.Builder, ProgramOrBuilder>
      getProgramsFieldBuilder() {
        if (programsBuilder_ == null) {
          programsBuilder_ = new RepeatedFieldBuilderV3<
              Program, Program.Builder, ProgramOrBuilder>(
              programs_,
              ((bitField0_ & 0x00000002) != 0),
              getParentForChildren(),
              isClean());
          programs_ = null;
        }
        return programsBuilder_;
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

    private static final GetDiagnosesAndProgramsResponse DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new GetDiagnosesAndProgramsResponse();
    }

    public static GetDiagnosesAndProgramsResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<GetDiagnosesAndProgramsResponse>
        PARSER = new AbstractParser<GetDiagnosesAndProgramsResponse>() {
      @Override
      public GetDiagnosesAndProgramsResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new GetDiagnosesAndProgramsResponse(input, extensionRegistry);
      }
    };

    public static Parser<GetDiagnosesAndProgramsResponse> parser() {
      return PARSER;
    }

    @Override
    public Parser<GetDiagnosesAndProgramsResponse> getParserForType() {
      return PARSER;
    }

    @Override
    public GetDiagnosesAndProgramsResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final Descriptors.Descriptor
      responseDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
      responseFieldAccessorTable;
  private static final Descriptors.Descriptor
      diagnosisDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
      diagnosisFieldAccessorTable;
  private static final Descriptors.Descriptor
      programDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
      programFieldAccessorTable;

  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }

  private static Descriptors.FileDescriptor
      descriptor;

  static {
    String[] descriptorData = {
        "\nOlivongo/protobuf/grpc/external/enrollment/diagnosis/diagnosis_and_program.proto\u00123com.livongo.protobuf.grpc.external.enrollment.admin\u001a-velvevia/protobuf/common/user/diagnosis.proto\u001a+velvevia/protobuf/common/user/program.proto\"\u00d2\u0005\n\u001fGetDiagnosesAndProgramsResponse\u0012\u0011\n\tuser_uuid\u0018\u0001 \u0001(\t\u0012q\n\tdiagnoses\u0018\u0002 \u0003(\u000b2^.com.livongo.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis\u0012n\n\bprograms\u0018\u0003 \u0003(\u000b2\\.com.livongo.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Program\u001a\u0094\u0002\n\tDiagnosis\u0012N\n\u0004type\u0018\u0001 \u0001(\u000e2@.com.velvevia.protobuf.common.user.diagnosis.DiagnosisType.Value\u0012T\n\u0007variant\u0018\u0002 \u0001(\u000e2C.com.velvevia.protobuf.common.user.diagnosis.DiagnosisVariant.Value\u0012R\n\u0006source\u0018\u0003 \u0001(\u000e2B.com.velvevia.protobuf.common.user.diagnosis.DiagnosisSource.Value\u0012\r\n\u0005notes\u0018\u0004 \u0001(\t\u001a\u00a1\u0001\n\u0007Program\u0012E\n\u0002id\u0018\u0001 \u0001(\u000e29.com.velvevia.protobuf.common.user.program.Program.Values\u0012O\n\u0006status\u0018\u0002 \u0001(\u000e2?.com.velvevia.protobuf.common.user.program.ProgramStatus.Valuesb\u0006proto3"
    };
    descriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[]{
                com.velvevia.protobuf.common.user.diagnosis.Diagnosis.getDescriptor(),
                com.velvevia.protobuf.common.user.program.ProgramOuterClass.getDescriptor(),
            });
    responseDescriptor =
        getDescriptor().getMessageTypes().get(0);
    responseFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        responseDescriptor,
        new String[]{"UserUuid", "Diagnoses", "Programs",});
    diagnosisDescriptor =
        responseDescriptor.getNestedTypes().get(0);
    diagnosisFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        diagnosisDescriptor,
        new String[]{"Type", "Variant", "Source", "Notes",});
    programDescriptor =
        responseDescriptor.getNestedTypes().get(1);
    programFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        programDescriptor,
        new String[]{"Id", "Status",});
    com.velvevia.protobuf.common.user.diagnosis.Diagnosis.getDescriptor();
    com.velvevia.protobuf.common.user.program.ProgramOuterClass.getDescriptor();
  }
}
