package com.velvevia.protobuf.grpc.external.enrollment.common;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class ElementOuterClass {
	static
	{
		descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
			"\n?velvevia/protobuf/grpc/external/enrollment/common/element.proto\u0012",
			"4com.livongo.protobuf.grpc.external.enrollment.common\"6\n\u0007Element\u0012\u000f\n\u0005index\u0018",
			"\u0001 \u0001(\u0005H\u0000\u0012\u000f\n\u0005field\u0018\u0002",
			" \u0001(\tH\u0000B\t\n\u0007elementb\u0006proto3"
		}, new Descriptors.FileDescriptor[0]);

		messageDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
		String[] fieldNames;
		fieldNames = new String[]{"Index", "Field", "Element"};
		fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(ElementOuterClass.messageDescriptor, fieldNames);
	}

	public static Descriptors.FileDescriptor descriptor;
	
	public static final Descriptors.Descriptor messageDescriptor;
	
	public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

	public static Descriptors.Descriptor getElementDescriptor() {
		return messageDescriptor;
	}

	public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
		return fieldAccessorTable;
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static final class Element extends GeneratedMessageV3 implements ElementOrBuilder {
		public enum ElementCase implements Internal.EnumLite,
				AbstractMessageLite.InternalOneOfEnum {
			INDEX(1), FIELD(2), ELEMENT_NOT_SET(0);

			private final int value;

			private ElementCase(int value) {
				this.value = value;
			}

			@Deprecated
			public static ElementCase valueOf(int value) {
				return forNumber(value);
			}

			public static ElementCase forNumber(int value) {
				switch (value) {
				case 0:
					return ELEMENT_NOT_SET;
				case 1:
					return INDEX;
				case 2:
					return FIELD;
				default:
					return null;
				}
			}

			public int getNumber() {
				return this.value;
			}
		}

		public static final int INDEX_FIELD_NUMBER = 1;

		public static final int FIELD_FIELD_NUMBER = 2;

		private static final long serialVersionUID = 0L;

		public int elementCaseNumber = 0;

		public Object value;

		public byte memoizedIsInitialized = (byte) -1;

		public Element(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		public Element() {
		}

		@Override
		public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new Element();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		public Element(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
			boolean done = false;
			try {
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					case 8:
						this.elementCaseNumber = 1;
						this.value = input.readInt32();
						break;
					case 18:
						String fieldValue = input.readStringRequireUtf8();
						this.elementCaseNumber = 2;
						this.value = fieldValue;
						break;
					default:
						if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFieldsBuilder.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return getElementDescriptor();
		}

		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return getFieldAccessorTable().ensureFieldAccessorsInitialized(Element.class, Element.Builder.class);
		}

		@Override
		public ElementCase getElementCase() {
			return Element.ElementCase.forNumber(this.elementCaseNumber);
		}

		@Override
		public int getIndex() {
			if (this.elementCaseNumber == 1) {
				return (int) this.value;
			}
			return 0;
		}

		@Override
		public String getField() {
			Object current = "";
			if (this.elementCaseNumber == 2) {
				current = this.value;
			}
			if (current instanceof String) {
				return (String) current;
			}
			ByteString bytes = (ByteString) current;
			String text = bytes.toStringUtf8();
			if (this.elementCaseNumber == 2) {
				this.value = text;
			}
			return text;
		}

		@Override
		public ByteString getFieldBytes() {
			Object current = "";
			if (this.elementCaseNumber == 2) {
				current = this.value;
			}
			if (current instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) current);
				if (this.elementCaseNumber == 2) {
					this.value = bytes;
				}
				return bytes;
			} else {
				return (ByteString) current;
			}
		}

		@Override
		public final boolean isInitialized() {
			byte initialized = this.memoizedIsInitialized;
			if (initialized == 1) {
				return true;
			}
			if (initialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = (byte) 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (this.elementCaseNumber == 1) {
				output.writeInt32(1, (int) this.value);
			}
			if (this.elementCaseNumber == 2) {
				GeneratedMessageV3.writeString(output, 2, this.value);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int cachedSize = this.memoizedSize;
			if (cachedSize != -1) {
				return cachedSize;
			}
			int size = 0;
			if (this.elementCaseNumber == 1) {
				size += CodedOutputStream.computeInt32Size(1, (int) this.value);
			}
			if (this.elementCaseNumber == 2) {
				size += GeneratedMessageV3.computeStringSize(2, this.value);
			}
			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Element)) {
				return super.equals(obj);
			}
			Element other = (Element) obj;
			if (!this.getElementCase().equals(other.getElementCase())) {
				return false;
			}
			switch (this.elementCaseNumber) {
			case 1:
				if (this.getIndex() != other.getIndex()) {
					return false;
				}
				break;
			case 2:
				if (!this.getField().equals(other.getField())) {
					return false;
				}
				break;
			}
			return this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = getDescriptor().hashCode() + 779;
			switch (this.elementCaseNumber) {
			case 1:
				hash = (53 * ((37 * hash) + 1)) + this.getIndex();
				break;
			case 2:
				hash = (53 * ((37 * hash) + 2)) + this.getField().hashCode();
				break;
			}
			hash *= 29;
			hash += this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static Element parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
			return (Element) Element.PARSER.parseFrom(data);
		}

		public static Element parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Element) Element.PARSER.parseFrom(data, extensionRegistry);
		}

		public static Element parseFrom(final ByteString data) throws InvalidProtocolBufferException {
			return (Element) Element.PARSER.parseFrom(data);
		}

		public static Element parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Element) Element.PARSER.parseFrom(data, extensionRegistry);
		}

		public static Element parseFrom(final byte[] data) throws InvalidProtocolBufferException {
			return (Element) Element.PARSER.parseFrom(data);
		}

		public static Element parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Element) Element.PARSER.parseFrom(data, extensionRegistry);
		}

		public static Element parseFrom(final InputStream input) throws IOException {
			return (Element) GeneratedMessageV3.parseWithIOException(Element.PARSER, input);
		}

		public static Element parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return (Element) GeneratedMessageV3.parseWithIOException(Element.PARSER, input, extensionRegistry);
		}

		public static Element parseDelimitedFrom(final InputStream input) throws IOException {
			return (Element) GeneratedMessageV3.parseDelimitedWithIOException(Element.PARSER, input);
		}

		public static Element parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return (Element) GeneratedMessageV3.parseDelimitedWithIOException(Element.PARSER, input, extensionRegistry);
		}

		public static Element parseFrom(final CodedInputStream input) throws IOException {
			return (Element) GeneratedMessageV3.parseWithIOException(Element.PARSER, input);
		}

		public static Element parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return (Element) GeneratedMessageV3.parseWithIOException(Element.PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return Element.DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(final Element prototype) {
			return Element.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return (this == Element.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public static Element getDefaultInstance() {
			return Element.DEFAULT_INSTANCE;
		}

		public static Parser<Element> parser() {
			return Element.PARSER;
		}

		@Override
		public Parser<Element> getParserForType() {
			return Element.PARSER;
		}

		@Override
		public Element getDefaultInstanceForType() {
			return Element.DEFAULT_INSTANCE;
		}

		public static final Element DEFAULT_INSTANCE;

		public static final Parser<Element> PARSER;

		static {
			DEFAULT_INSTANCE = new Element();
			PARSER = (Parser) new AbstractParser<Element>() {
				@Override
				public Element parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
					return new Element(input, extensionRegistry);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ElementOrBuilder {
			public int elementCaseNumber = 0;

			public Object value;

			public static final Descriptors.Descriptor getDescriptor() {
				return getElementDescriptor();
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return getFieldAccessorTable().ensureFieldAccessorsInitialized(Element.class, Element.Builder.class);
			}

			public Builder() {
				maybeForceBuilderInitialization();
			}

			public Builder(final GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			public final void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
					// This message has no nested field builders to create.
				}
			}

			@Override
			public Builder clear() {
				super.clear();
				this.elementCaseNumber = 0;
				this.value = null;
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return getElementDescriptor();
			}

			@Override
			public Element getDefaultInstanceForType() {
				return Element.getDefaultInstance();
			}

			@Override
			public Element build() {
				Element result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public Element buildPartial() {
				Element result = new Element(this);
				if (this.elementCaseNumber == 1) {
					result.value = this.value;
				}
				if (this.elementCaseNumber == 2) {
					result.value = this.value;
				}
				((Element) result).elementCaseNumber = this.elementCaseNumber;
				this.onBuilt();
				return result;
			}

			@Override
			public Builder clone() {
				return (Builder) super.clone();
			}

			@Override
			public Builder setField(final Descriptors.FieldDescriptor field, final Object fieldValue) {
				return (Builder) super.setField(field, fieldValue);
			}

			@Override
			public Builder clearField(final Descriptors.FieldDescriptor field) {
				return (Builder) super.clearField(field);
			}

			@Override
			public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
				return (Builder) super.clearOneof(oneof);
			}

			@Override
			public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object fieldValue) {
				return (Builder) super.setRepeatedField(field, index, fieldValue);
			}

			@Override
			public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object fieldValue) {
				return (Builder) super.addRepeatedField(field, fieldValue);
			}

			@Override
			public Builder mergeFrom(final Message other) {
				if (other instanceof Element) {
					return this.mergeFrom((Element) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(final Element other) {
				if (other == Element.getDefaultInstance()) {
					return this;
				}
				switch (other.getElementCase()) {
				case INDEX: {
					this.setIndex(other.getIndex());
					break;
				}
				case FIELD: {
					this.elementCaseNumber = 2;
					this.value = ((Element) other).value;
					this.onChanged();
					break;
				}
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
				Element parsedMessage = null;
				try {
					parsedMessage = Element.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (Element) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public ElementCase getElementCase() {
				return ElementCase.forNumber(this.elementCaseNumber);
			}

			public Builder clearElement() {
				this.elementCaseNumber = 0;
				this.value = null;
				this.onChanged();
				return this;
			}

			@Override
			public int getIndex() {
				if (this.elementCaseNumber == 1) {
					return (int) this.value;
				}
				return 0;
			}

			public Builder setIndex(final int index) {
				this.elementCaseNumber = 1;
				this.value = index;
				this.onChanged();
				return this;
			}

			public Builder clearIndex() {
				if (this.elementCaseNumber == 1) {
					this.elementCaseNumber = 0;
					this.value = null;
					this.onChanged();
				}
				return this;
			}

			@Override
			public String getField() {
				Object current = "";
				if (this.elementCaseNumber == 2) {
					current = this.value;
				}
				if (!(current instanceof String)) {
					ByteString bytes = (ByteString) current;
					String text = bytes.toStringUtf8();
					if (this.elementCaseNumber == 2) {
						this.value = text;
					}
					return text;
				}
				return (String) current;
			}

			@Override
			public ByteString getFieldBytes() {
				Object current = "";
				if (this.elementCaseNumber == 2) {
					current = this.value;
				}
				if (current instanceof String) {
					ByteString bytes = ByteString.copyFromUtf8((String) current);
					if (this.elementCaseNumber == 2) {
						this.value = bytes;
					}
					return bytes;
				}
				return (ByteString) current;
			}

			public Builder setField(final String fieldValue) {
				if (fieldValue == null) {
					throw new NullPointerException();
				}
				this.elementCaseNumber = 2;
				this.value = fieldValue;
				this.onChanged();
				return this;
			}

			public Builder clearField() {
				if (this.elementCaseNumber == 2) {
					this.elementCaseNumber = 0;
					this.value = null;
					this.onChanged();
				}
				return this;
			}

			public Builder setFieldBytes(final ByteString fieldValue) {
				if (fieldValue == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(fieldValue);
				this.elementCaseNumber = 2;
				this.value = fieldValue;
				this.onChanged();
				return this;
			}

			@Override
			public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
				return (Builder) super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return (Builder) super.mergeUnknownFields(unknownFields);
			}
		}
	}

	public interface ElementOrBuilder extends MessageOrBuilder {
		Element.ElementCase getElementCase();

		int getIndex();

		String getField();

		ByteString getFieldBytes();
	}
}
