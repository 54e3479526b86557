package com.velvevia.protobuf.grpc.external.enrollment.definition;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.common.user.program.ProgramOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Eligibility {
    public static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessorTable;
    public static final Descriptors.Descriptor secondMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
    public static final Descriptors.Descriptor thirdMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
    public static final Descriptors.Descriptor fourthMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fourthMessageFieldAccessorTable;
    public static final Descriptors.Descriptor fifthMessageDescriptor;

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

        public EligibilityCheckResult(CodedInputStream stream, ExtensionRegistryLite lite, AccessMarker marker)
                throws InvalidProtocolBufferException {
            this(stream, lite);
        }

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
            return Eligibility.getEligibilityCheckResultFieldAccessorTable()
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

        public EligibilityCheckResult(GeneratedMessageV3.Builder builder, AccessMarker marker) {
            this(builder);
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
            return Eligibility.getEligibilityCheckResultDescriptor();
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
    }
}
