/*
 * Defines protobuf message types for a request that creates a transformation tied to experiment
 * codes, and for its response. The outer class holds the static descriptors and field accessor
 * tables that reflection uses, and it starts from the first message type of the file descriptor.
 * The response carries an optional protocol version and a oneof whose one case is a bad-request
 * error, numbered 2. Its builder keeps each sub-message either as a plain value or inside a lazily
 * created SingleFieldBuilderV3, and every accessor first checks which of the two stores is live.
 * The request declares wire field numbers 1 to 5 and a parser that builds instances straight from
 * a coded stream.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class TransformationForExperimentCodeOuterClass {
	/**
	 * Index 0 of the file descriptor's message types is taken as the first message, so
	 * getDescriptor() must already work while this class is being statically initialised.
	 */
	public static final Descriptors.Descriptor firstMessageDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
	/**
	 * Each accessor table pairs with the descriptor declared next to it and lets reflective get,
	 * set and clear calls reach the generated fields.
	 */
	public static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessorTable;
	public static final Descriptors.Descriptor secondMessageDescriptor;
	public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
	public static final Descriptors.Descriptor thirdMessageDescriptor;
	public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
	public static final Descriptors.Descriptor fourthMessageDescriptor;
	public static final GeneratedMessageV3.FieldAccessorTable fourthMessageFieldAccessorTable;
	public static final Descriptors.Descriptor fifthMessageDescriptor;
	public static final Descriptors.Descriptor sixthMessageDescriptor;

	/**
	 * Read-only view shared by the request message and its builder, so callers can read fields
	 * without knowing which one they hold; the repeated experiment codes are exposed as a list, a
	 * count, by index, and as raw UTF-8 bytes.
	 */
	public interface CreateTransformationForExperimentCodeRequestOrBuilder extends MessageOrBuilder {
		boolean getApplyAfterRegCodeTransformation();

		String getExperimentCodes(int index);

		ByteString getExperimentCodesBytes(int index);

		int getExperimentCodesCount();

		List<String> getExperimentCodesList();

		int getPriority();

		ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

		ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

		String getTransformationName();

		ByteString getTransformationNameBytes();

		boolean hasProtocolVersion();
	}

	/**
	 * Immutable response message; the oneof value and the protocol version are copied in by the
	 * builder's buildPartial.
	 */
	public static final class CreateTransformationForExperimentCodeResponse extends GeneratedMessageV3 implements CreateTransformationForExperimentCodeResponseOrBuilder {
		public static final CreateTransformationForExperimentCodeResponse defaultInstance = new CreateTransformationForExperimentCodeResponse();
		/**
		 * 0 means no oneof case is set and 2 means response_ holds a BadRequest; no other value is
		 * produced by the code shown.
		 */
		public int responseCase_ = 0;
		/**
		 * -1 marks the initialization check as not yet computed, so the result can be cached after
		 * the first call.
		 */
		public byte memoizedIsInitialized = -1;
		/**
		 * Payload of the oneof, read as a BadRequest only when responseCase_ is 2.
		 */
		public Object response_;
		/**
		 * Null means the field is absent, which is what hasProtocolVersion tests.
		 */
		public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

		/**
		 * Mutable builder in which each sub-message lives either in its plain field or in its
		 * SingleFieldBuilderV3, never in both; once a field builder exists, the plain field is
		 * left null and all reads go through the builder.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<CreateTransformationForExperimentCodeResponse.Builder>
				implements CreateTransformationForExperimentCodeResponseOrBuilder {
			public Object response_;
			public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
			public SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
			/**
			 * Once created, this builder owns the bad-request value and response_ stays null, so
			 * getters and buildPartial check it first.
			 */
			public SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder_;
			public int responseCase_ = 0;

			// Switches the oneof to the bad request case and hands back its field builder.
			public final SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> getBadRequestFieldBuilder() {
				// On first use the new builder is seeded with the current BadRequest if case 2 is
				// already set, otherwise with the default instance; response_ is then nulled
				// because ownership has moved to the builder.
				if (badRequestBuilder_ == null) {
					if (responseCase_ != 2) {
						response_ = ErrorMessageOuterClass.BadRequest.getDefaultInstance();
					}
					badRequestBuilder_ = new SingleFieldBuilderV3<>((ErrorMessageOuterClass.BadRequest) response_, getParentForChildren(),
							isClean());
					response_ = null;
				}
				// The case is forced to 2 even when the builder already existed, so merely asking
				// for the field builder marks the bad request as present.
				responseCase_ = 2;
				onChanged();
				return badRequestBuilder_;
			}

			public final SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> getProtocolVersionFieldBuilder() {
				// Lazily moves the current protocol version, or the default one if none is set,
				// into a field builder, and drops the plain copy so the two stores cannot
				// disagree.
				if (protocolVersionBuilder_ == null) {
					protocolVersionBuilder_ = new SingleFieldBuilderV3<>(getProtocolVersion(), getParentForChildren(), isClean());
					protocolVersion_ = null;
				}
				return protocolVersionBuilder_;
			}

			/**
			 * Without a field builder, onChanged fires only if case 2 was actually set; with one,
			 * the builder is emptied but kept, so later edits reuse it.
			 */
			public CreateTransformationForExperimentCodeResponse.Builder clearBadRequest() {
				SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
				if (badRequestBuilder == null) {
					if (responseCase_ == 2) {
						responseCase_ = 0;
						response_ = null;
						onChanged();
					}
				} else {
					if (responseCase_ == 2) {
						responseCase_ = 0;
						response_ = null;
					}
					badRequestBuilder.clear();
				}
				return this;
			}

			public CreateTransformationForExperimentCodeResponse.Builder clearProtocolVersion() {
				// Unlike clearBadRequest, this discards the field builder entirely, so the next
				// getProtocolVersionFieldBuilder starts again from the default instance.
				if (protocolVersionBuilder_ == null) {
					protocolVersion_ = null;
					onChanged();
				} else {
					protocolVersion_ = null;
					protocolVersionBuilder_ = null;
				}
				return this;
			}

			/**
			 * Resets only the case and plain value; an existing badRequestBuilder_ keeps its
			 * contents but is ignored while the case is 0.
			 */
			public CreateTransformationForExperimentCodeResponse.Builder clearResponse() {
				responseCase_ = 0;
				response_ = null;
				onChanged();
				return this;
			}

			@Override
			public ErrorMessageOuterClass.BadRequest getBadRequest() {
				SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
				// Returns the default instance whenever the case is not 2, even if a field builder
				// still holds data, so a cleared case hides stale builder contents.
				if (badRequestBuilder == null) {
					if (responseCase_ == 2) {
						return (ErrorMessageOuterClass.BadRequest) response_;
					}
					return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
				}
				if (responseCase_ == 2) {
					return badRequestBuilder.getMessage();
				}
				return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
			}

			@Override
			public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
				// Prefers the live builder view when the case is 2 and a builder exists; the
				// second case-2 check falls back to the stored message, and any other case yields
				// the default instance.
				int responseCase = this.responseCase_;
				if (responseCase == 2) {
					SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
					if (badRequestBuilder != null) {
						return badRequestBuilder.getMessageOrBuilder();
					}
				}
				if (responseCase == 2) {
					return (ErrorMessageOuterClass.BadRequest) response_;
				}
				return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
			}

			@Override
			public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
				// Never returns null: an absent field reads as ProtocolVersion's default instance.
				SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
				if (protocolVersionBuilder == null) {
					ProtocolVersionOuterClass.ProtocolVersion protocolVersion = this.protocolVersion_;
					return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
				}
				return protocolVersionBuilder.getMessage();
			}

			public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
				// Marks the builder changed before handing out the nested builder, because edits
				// made through the returned builder bypass this class's setters.
				onChanged();
				return getProtocolVersionFieldBuilder().getBuilder();
			}

			@Override
			public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
				SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
				if (protocolVersionBuilder != null) {
					return protocolVersionBuilder.getMessageOrBuilder();
				}
				ProtocolVersionOuterClass.ProtocolVersion protocolVersion = this.protocolVersion_;
				return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				// Binds the shared accessor table to this message and builder class on first use
				// so reflective field access can resolve the generated methods.
				return TransformationForExperimentCodeOuterClass.getCreateResponseFieldAccessorTable()
						.ensureFieldAccessorsInitialized(CreateTransformationForExperimentCodeResponse.class,
								CreateTransformationForExperimentCodeResponse.Builder.class);
			}

			/**
			 * Without a field builder, a non-default BadRequest already in case 2 has value's
			 * fields merged into it through MessageMergers.badRequestMerger; otherwise value
			 * simply replaces it, for example when the case was 0. With a field builder, case 2
			 * merges into it, while any other case overwrites its stale contents with setMessage.
			 * Every path ends with the case set to 2.
			 */
			public CreateTransformationForExperimentCodeResponse.Builder mergeBadRequest(ErrorMessageOuterClass.BadRequest value) {
				SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
				if (badRequestBuilder == null) {
					if (responseCase_ == 2 && this.response_ != ErrorMessageOuterClass.BadRequest.getDefaultInstance()) {
						this.response_ = MessageMergers.badRequestMerger.merge((ErrorMessageOuterClass.BadRequest) this.response_, value);
					} else {
						this.response_ = value;
					}
					onChanged();
				} else {
					if (responseCase_ == 2) {
						badRequestBuilder.mergeFrom(value);
					} else {
						this.badRequestBuilder_.setMessage(value);
					}
				}
				responseCase_ = 2;
				return this;
			}

			public CreateTransformationForExperimentCodeResponse.Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
				SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
				// An existing plain value is merged field by field with value, while an absent one
				// is replaced by value itself.
				if (protocolVersionBuilder == null) {
					ProtocolVersionOuterClass.ProtocolVersion current = this.protocolVersion_;
					if (current != null) {
						this.protocolVersion_ = MessageMergers.protocolVersionMerger.merge(current, value);
					} else {
						this.protocolVersion_ = value;
					}
					onChanged();
				} else {
					protocolVersionBuilder.mergeFrom(value);
				}
				return this;
			}

			public CreateTransformationForExperimentCodeResponse.Builder setBadRequest(ErrorMessageOuterClass.BadRequest value) {
				SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
				// The null check runs only on the no-builder path; on the builder path, setMessage
				// receives the value directly.
				if (badRequestBuilder == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.response_ = value;
					onChanged();
				} else {
					badRequestBuilder.setMessage(value);
				}
				responseCase_ = 2;
				return this;
			}

			public CreateTransformationForExperimentCodeResponse.Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
				SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
				// Same two-store rule as setBadRequest, but with no oneof case to update.
				if (protocolVersionBuilder == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.protocolVersion_ = value;
					onChanged();
				} else {
					protocolVersionBuilder.setMessage(value);
				}
				return this;
			}

			public Builder() {
				// alwaysUseFieldBuilders is a switch in the protobuf runtime that, when enabled,
				// makes the builder create its field builders eagerly.
				CreateTransformationForExperimentCodeResponse.alwaysUseFieldBuilders();
			}

			@Override
			public CreateTransformationForExperimentCodeResponse.Builder addRepeatedField(Descriptors.FieldDescriptor descriptor, Object o) {
				return super.addRepeatedField(descriptor, o);
			}

			@Override
			public CreateTransformationForExperimentCodeResponse build() {
				CreateTransformationForExperimentCodeResponse response = buildPartial();
				if (!response.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(response);
				}
				return response;
			}

			@Override
			public CreateTransformationForExperimentCodeResponse buildPartial() {
				// The protocol version comes from whichever store is live; response_ is copied
				// only for case 2, so a field builder left over after clearResponse is not carried
				// into the message, and the case number is copied last.
				CreateTransformationForExperimentCodeResponse response = new CreateTransformationForExperimentCodeResponse(this);
				SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
				if (protocolVersionBuilder == null) {
					response.protocolVersion_ = protocolVersion_;
				} else {
					response.protocolVersion_ = protocolVersionBuilder.build();
				}
				if (responseCase_ == 2) {
					SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
					if (badRequestBuilder == null) {
						response.response_ = response_;
					} else {
						response.response_ = badRequestBuilder.build();
					}
				}
				response.responseCase_ = responseCase_;
				onBuilt();
				return response;
			}

			@Override
			public CreateTransformationForExperimentCodeResponse.Builder clearField(Descriptors.FieldDescriptor descriptor) {
				return super.clearField(descriptor);
			}

			@Override
			public CreateTransformationForExperimentCodeResponse getDefaultInstanceForType() {
				return CreateTransformationForExperimentCodeResponse.getDefaultInstance();
			}

			@Override
			public CreateTransformationForExperimentCodeResponse.Builder setField(Descriptors.FieldDescriptor descriptor, Object o) {
				return super.setField(descriptor, o);
			}

			@Override
			public CreateTransformationForExperimentCodeResponse.Builder setRepeatedField(Descriptors.FieldDescriptor descriptor, int i,
					Object o) {
				return super.setRepeatedField(descriptor, i, o);
			}

			@Override
			public final CreateTransformationForExperimentCodeResponse.Builder setUnknownFields(UnknownFieldSet set) {
				return super.setUnknownFields(set);
			}

			@Override
			public CreateTransformationForExperimentCodeResponse.Builder clearOneof(Descriptors.OneofDescriptor descriptor) {
				return super.clearOneof(descriptor);
			}

			@Override
			public final CreateTransformationForExperimentCodeResponse.Builder mergeUnknownFields(UnknownFieldSet set) {
				return super.mergeUnknownFields(set);
			}

			@Override
			public CreateTransformationForExperimentCodeResponse.Builder clear() {
				super.clear();
				if (protocolVersionBuilder_ == null) {
					protocolVersion_ = null;
				} else {
					protocolVersion_ = null;
					protocolVersionBuilder_ = null;
				}
				if (badRequestBuilder_ != null) {
					badRequestBuilder_.clear();
				}
				responseCase_ = 0;
				response_ = null;
				return this;
			}

			/**
			 * Used for a builder nested inside another builder; the parent is notified when this
			 * builder changes.
			 */
			public Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				CreateTransformationForExperimentCodeResponse.alwaysUseFieldBuilders();
			}

			/**
			 * The passed builder is built at once, so later changes to it do not reach this
			 * message.
			 */
			public CreateTransformationForExperimentCodeResponse.Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion.Builder builder) {
				SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
				if (protocolVersionBuilder == null) {
					protocolVersion_ = builder.build();
					onChanged();
				} else {
					protocolVersionBuilder.setMessage(builder.build());
				}
				return this;
			}

			@Override
			public CreateTransformationForExperimentCodeResponse.Builder clone() {
				return super.clone();
			}

			@Override
			public CreateTransformationForExperimentCodeResponse.Builder mergeFrom(Message message) {
				if (message instanceof CreateTransformationForExperimentCodeResponse) {
					return mergeFrom((CreateTransformationForExperimentCodeResponse) message);
				}
				super.mergeFrom(message);
				return this;
			}

			/**
			 * Snapshots the passed builder just like the protocol version overload, and always
			 * selects case 2.
			 */
			public CreateTransformationForExperimentCodeResponse.Builder setBadRequest(ErrorMessageOuterClass.BadRequest.Builder builder) {
				SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
				if (badRequestBuilder == null) {
					response_ = builder.build();
					onChanged();
				} else {
					badRequestBuilder.setMessage(builder.build());
				}
				responseCase_ = 2;
				return this;
			}

			public CreateTransformationForExperimentCodeResponse.Builder mergeFrom(CreateTransformationForExperimentCodeResponse response) {
				// Merging the shared default instance is a no-op and returns early. Otherwise the
				// protocol version is merged only if present, the oneof only for BAD_REQUEST, and
				// unknown fields are appended so they survive round trips.
				if (response == CreateTransformationForExperimentCodeResponse.getDefaultInstance()) {
					return this;
				}
				if (response.hasProtocolVersion()) {
					mergeProtocolVersion(response.getProtocolVersion());
				}
				switch (response.getResponseCase()) {
				case BAD_REQUEST: {
					mergeBadRequest(response.getBadRequest());
					break;
				}
				default:
					break;
				}
				mergeUnknownFields(response.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public CreateTransformationForExperimentCodeResponse.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
					throws IOException {
				// response is set only when parsing fails partway, so the outer catch can merge
				// the fields read before the failure and then rethrow; unwrapIOException throws an
				// underlying IOException as itself when that is the cause.
				CreateTransformationForExperimentCodeResponse response = null;
				CreateTransformationForExperimentCodeResponse parsed;
				try {
					try {
						parsed = (CreateTransformationForExperimentCodeResponse) CreateTransformationForExperimentCodeResponse.getParser()
								.parsePartialFrom(stream, lite);
					} catch (InvalidProtocolBufferException e) {
						response = (CreateTransformationForExperimentCodeResponse) e.getUnfinishedMessage();
						throw e.unwrapIOException();
					}
				} catch (Throwable e) {
					if (response != null) {
						mergeFrom(response);
					}
					throw e;
				}
				if (parsed != null) {
					mergeFrom(parsed);
				}
				return this;
			}

			/**
			 * Static form of getDescriptorForType, usable without a builder instance.
			 */
			public static final Descriptors.Descriptor getDescriptor() {
				return TransformationForExperimentCodeOuterClass.getCreateTransformationForExperimentCodeResponseDescriptor();
			}

			/**
			 * Goes through getBadRequestFieldBuilder, so taking this builder also switches the
			 * oneof to case 2.
			 */
			public ErrorMessageOuterClass.BadRequest.Builder getBadRequestBuilder() {
				return getBadRequestFieldBuilder().getBuilder();
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return TransformationForExperimentCodeOuterClass.getCreateTransformationForExperimentCodeResponseDescriptor();
			}

			@Override
			public ResponseCase getResponseCase() {
				return ResponseCase.forNumber(responseCase_);
			}

			@Override
			public boolean hasBadRequest() {
				return responseCase_ == 2;
			}

			@Override
			public boolean hasProtocolVersion() {
				// Presence counts either store, so a field builder created with the default
				// instance still reports the field as set.
				return protocolVersionBuilder_ != null || protocolVersion_ != null;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			public final void maybeForceBuilderInitialization() {
				CreateTransformationForExperimentCodeResponse.alwaysUseFieldBuilders();
			}
		}

		/**
		 * Names the response oneof's cases, with numbers matching the values stored in
		 * responseCase_.
		 */
		public enum ResponseCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
			BAD_REQUEST(2),
			RESPONSE_NOT_SET(0);

			private final int value;

			ResponseCase(int value) {
				this.value = value;
			}

			/**
			 * 0 gives RESPONSE_NOT_SET and 2 gives BAD_REQUEST; any other number, for example 1,
			 * gives null rather than throwing.
			 */
			public static ResponseCase forNumber(int i) {
				if (i != 0) {
					if (i != 2) {
						return null;
					}
					return BAD_REQUEST;
				}
				return RESPONSE_NOT_SET;
			}

			@Deprecated
			public static ResponseCase valueOf(int i) {
				return forNumber(i);
			}

			@Override
			public int getNumber() {
				return value;
			}
		}
	}

	/**
	 * Read-only view of the response shared by the message and its builder; hasBadRequest mirrors
	 * getResponseCase() returning BAD_REQUEST.
	 */
	public interface CreateTransformationForExperimentCodeResponseOrBuilder extends MessageOrBuilder {
		ErrorMessageOuterClass.BadRequest getBadRequest();

		ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

		ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

		ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

		CreateTransformationForExperimentCodeResponse.ResponseCase getResponseCase();

		boolean hasBadRequest();

		boolean hasProtocolVersion();
	}

	public static final class CreateTransformationForExperimentCodeRequest extends GeneratedMessageV3 implements CreateTransformationForExperimentCodeRequestOrBuilder {
		/**
		 * Wire tags of the request: protocol version 1, priority 2, transformation name 3,
		 * experiment codes 4, and the apply-after flag 5.
		 */
		public static final int APPLY_AFTER_REG_CODE_TRANSFORMATION_FIELD_NUMBER = 5;
		public static final int EXPERIMENT_CODES_FIELD_NUMBER = 4;
		public static final int PRIORITY_FIELD_NUMBER = 2;
		public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
		public static final int TRANSFORMATION_NAME_FIELD_NUMBER = 3;
		private static final long serialVersionUID = 0L;
		public static final CreateTransformationForExperimentCodeRequest defaultInstance = new CreateTransformationForExperimentCodeRequest();
		/**
		 * parsePartialFrom builds the message straight from the stream through the reading
		 * constructor; the public parse methods add the initialization check on top of it.
		 */
		public static final Parser<CreateTransformationForExperimentCodeRequest> PARSER = new AbstractParser<CreateTransformationForExperimentCodeRequest>() {
			@Override
			public CreateTransformationForExperimentCodeRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new CreateTransformationForExperimentCodeRequest(input, extensionRegistry);
			}
		};
		public byte memoizedIsInitialized = -1;
		/**
		 * Declared volatile, so a value written by one thread is seen by later reads in other
		 * threads.
		 */
		public volatile Object transformationName_;
		/**
		 * Backing store for the repeated experiment codes read through the list, count, index and
		 * bytes getters.
		 */
		public LazyStringList experimentCodes_;
		public boolean applyAfterRegCodeTransformation_;
		/**
		 * Default 0 when priority is not set on the wire.
		 */
		public int priority_;
		/**
		 * Null means the request carries no protocol version.
		 */
		public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

		/**
		 * Each new builder starts as a copy of the empty default instance.
		 */
		public static CreateTransformationForExperimentCodeRequest.Builder newBuilder() {
			return defaultInstance.toBuilder();
		}

		/**
		 * Reads one varint length prefix and then exactly that many bytes as a message, so several
		 * requests can share one stream; in protobuf-java this returns null when the stream is
		 * already at its end.
		 */
		public static CreateTransformationForExperimentCodeRequest parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		/**
		 * Treats all remaining bytes of the buffer as one message and throws
		 * InvalidProtocolBufferException on malformed input.
		 */
		public static CreateTransformationForExperimentCodeRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
	}
}
