/*
 * Client and server bindings for a gRPC service named Enrollment, whose 34 RPCs are all unary.
 * Each RPC has a MethodDescriptor that is built on first use and cached in a public volatile
 * static field. The three client stub classes hand those descriptors, with a caller-supplied
 * Channel and CallOptions, to grpc-java's ClientCalls helpers. On the server, a subclass of
 * EnrollmentImplBase overrides the handlers it serves, and bindService pairs each descriptor with
 * a MethodHandlers whose integer id routes the request back to the matching override. The
 * descriptor getters and getServiceDescriptor all lock on EnrollmentGrpc.class, so the caches are
 * built once even under concurrent first calls.
 */
package com.velvevia.protobuf.grpc.external.enrollment;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

import cf.MethodRegistrar;

import com.velvevia.protobuf.grpc.external.enrollment.admin.BulkQueries;
import com.velvevia.protobuf.grpc.external.enrollment.admin.FlowAdmin;
import com.velvevia.protobuf.grpc.external.enrollment.admin.QuestionAdmin;
import com.velvevia.protobuf.grpc.external.enrollment.admin.UserProgressTracing;
import com.velvevia.protobuf.grpc.external.enrollment.authentication.Authentication;
import com.velvevia.protobuf.grpc.external.enrollment.create_user.CreateAccount;
import com.velvevia.protobuf.grpc.external.enrollment.dynamic.Autocomplete;
import com.velvevia.protobuf.grpc.external.enrollment.dynamic.ProgramQualificationCheckResultsOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.dynamic.Search;
import com.velvevia.protobuf.grpc.external.enrollment.dynamic.Validation;
import com.velvevia.protobuf.grpc.external.enrollment.navigation.Navigation;
import com.velvevia.protobuf.grpc.external.enrollment.questions.SubmitAnswers;
import com.velvevia.protobuf.grpc.external.enrollment.transformations.ActivateExperiment;
import com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationDefinitionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForExperimentCodeOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass;

/**
 * Holder for descriptors, stubs, handler ids and schema suppliers of one service; every member is
 * static, so no instance is ever needed. The names in the RpcMethod annotations, the builder
 * calls, the id constants and the switch in MethodHandlers all describe the same 34 RPCs and must
 * change together.
 */
public final class EnrollmentGrpc {

  /**
   * Full proto service name. Every full method name below is this value, a slash, then the RPC
   * name, e.g. "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/InitializeEnrollment".
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<Authentication.InitializeEnrollmentRequest,
      Authentication.InitializeEnrollmentResponse> getInitializeEnrollmentMethod;

  /**
   * Annotation and builder give the same full name, types and UNARY kind; a change to one must be
   * made to the other. The getter uses double-checked locking: a volatile read on the fast path, a
   * second read under the class lock, and at most one build per field.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/InitializeEnrollment",
      requestType = Authentication.InitializeEnrollmentRequest.class,
      responseType = Authentication.InitializeEnrollmentResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Authentication.InitializeEnrollmentRequest,
      Authentication.InitializeEnrollmentResponse> getInitializeEnrollmentMethod() {
    // Local copy of the cached descriptor; later checks and the return use it so the volatile
    // field is read as few times as possible.
    io.grpc.MethodDescriptor<Authentication.InitializeEnrollmentRequest, Authentication.InitializeEnrollmentResponse> getInitializeEnrollmentMethod;
    // Fast path: once the field holds a descriptor, every caller returns here without taking the
    // lock.
    if ((getInitializeEnrollmentMethod = EnrollmentGrpc.getInitializeEnrollmentMethod) == null) {
      // The class lock is shared with every other descriptor getter and with getServiceDescriptor;
      // Java monitors are reentrant, so a getter called while that lock is already held by the
      // same thread does not block.
      synchronized (EnrollmentGrpc.class) {
        // Second check under the lock: a thread that waited while another built the descriptor
        // sees the published value and skips building a second one.
        if ((getInitializeEnrollmentMethod = EnrollmentGrpc.getInitializeEnrollmentMethod) == null) {
          // Builds and publishes in one expression. generateFullMethodName joins service and
          // method with a slash, giving
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/InitializeEnrollment". Each
          // marshaller parses and serializes through the default instance it is given; local
          // tracing sampling is switched on; the supplier resolves the protobuf method descriptor
          // by the name "InitializeEnrollment".
          EnrollmentGrpc.getInitializeEnrollmentMethod = getInitializeEnrollmentMethod =
              io.grpc.MethodDescriptor.<Authentication.InitializeEnrollmentRequest, Authentication.InitializeEnrollmentResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "InitializeEnrollment"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authentication.InitializeEnrollmentRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authentication.InitializeEnrollmentResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("InitializeEnrollment"))
              .build();
        }
      }
    }
    // Returns the local copy, which is non-null on every path: either it was read non-null or it
    // was just assigned.
    return getInitializeEnrollmentMethod;
  }

  /**
   * Cache for the Authenticate descriptor; null until getAuthenticateMethod first runs. Declared
   * volatile so a descriptor published under the lock is seen fully built by threads reading
   * without it.
   */
  public static volatile io.grpc.MethodDescriptor<Authentication.AuthenticateRequest,
      Authentication.AuthenticateResponse> getAuthenticateMethod;

  /**
   * Same locking pattern as the InitializeEnrollment getter. Both RPCs take their request and
   * response classes from the Authentication outer class, but each has its own pair, so the
   * marshallers differ.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/Authenticate",
      requestType = Authentication.AuthenticateRequest.class,
      responseType = Authentication.AuthenticateResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Authentication.AuthenticateRequest,
      Authentication.AuthenticateResponse> getAuthenticateMethod() {
    io.grpc.MethodDescriptor<Authentication.AuthenticateRequest, Authentication.AuthenticateResponse> getAuthenticateMethod;
    if ((getAuthenticateMethod = EnrollmentGrpc.getAuthenticateMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getAuthenticateMethod = EnrollmentGrpc.getAuthenticateMethod) == null) {
          // Full name resolves to
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/Authenticate"; that string
          // is what a client sends as the call path and what the server matches against its
          // registry.
          EnrollmentGrpc.getAuthenticateMethod = getAuthenticateMethod =
              io.grpc.MethodDescriptor.<Authentication.AuthenticateRequest, Authentication.AuthenticateResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "Authenticate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authentication.AuthenticateRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authentication.AuthenticateResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("Authenticate"))
              .build();
        }
      }
    }
    // Same descriptor instance for every later caller, so identity comparisons between descriptors
    // taken at different times hold.
    return getAuthenticateMethod;
  }

  /**
   * Cache for ValidateAnswer, whose request and response types come from the Validation outer
   * class.
   */
  public static volatile io.grpc.MethodDescriptor<Validation.ValidationRequest,
      Validation.ValidationResponse> getValidateAnswerMethod;

  /**
   * Annotation types must name the same classes given to the marshallers below; a mismatch would
   * leave tools reading the annotation with the wrong types.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/ValidateAnswer",
      requestType = Validation.ValidationRequest.class,
      responseType = Validation.ValidationResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Validation.ValidationRequest,
      Validation.ValidationResponse> getValidateAnswerMethod() {
    io.grpc.MethodDescriptor<Validation.ValidationRequest, Validation.ValidationResponse> getValidateAnswerMethod;
    if ((getValidateAnswerMethod = EnrollmentGrpc.getValidateAnswerMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getValidateAnswerMethod = EnrollmentGrpc.getValidateAnswerMethod) == null) {
          // Request marshaller built from ValidationRequest's default instance parses incoming
          // bytes into that type; the supplier name "ValidateAnswer" must equal the method name in
          // the service's protobuf descriptor, since the lookup is by exact name.
          EnrollmentGrpc.getValidateAnswerMethod = getValidateAnswerMethod =
              io.grpc.MethodDescriptor.<Validation.ValidationRequest, Validation.ValidationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "ValidateAnswer"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Validation.ValidationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Validation.ValidationResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("ValidateAnswer"))
              .build();
        }
      }
    }
    // Returns the cached or freshly built ValidateAnswer descriptor.
    return getValidateAnswerMethod;
  }

  /**
   * Cache for AutoComplete; the Java class is Autocomplete with a lowercase c, while the RPC and
   * message names use AutoComplete.
   */
  public static volatile io.grpc.MethodDescriptor<Autocomplete.AutoCompleteRequest,
      Autocomplete.AutoCompleteResponse> getAutoCompleteMethod;

  /**
   * RPC name "AutoComplete" appears in the annotation, the full-name builder call and the schema
   * supplier; all three must stay identical.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/AutoComplete",
      requestType = Autocomplete.AutoCompleteRequest.class,
      responseType = Autocomplete.AutoCompleteResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Autocomplete.AutoCompleteRequest,
      Autocomplete.AutoCompleteResponse> getAutoCompleteMethod() {
    io.grpc.MethodDescriptor<Autocomplete.AutoCompleteRequest, Autocomplete.AutoCompleteResponse> getAutoCompleteMethod;
    if ((getAutoCompleteMethod = EnrollmentGrpc.getAutoCompleteMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getAutoCompleteMethod = EnrollmentGrpc.getAutoCompleteMethod) == null) {
          // Built under the class lock; full name ends in "/AutoComplete", and the response
          // marshaller uses AutoCompleteResponse's default instance.
          EnrollmentGrpc.getAutoCompleteMethod = getAutoCompleteMethod =
              io.grpc.MethodDescriptor.<Autocomplete.AutoCompleteRequest, Autocomplete.AutoCompleteResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "AutoComplete"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Autocomplete.AutoCompleteRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Autocomplete.AutoCompleteResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("AutoComplete"))
              .build();
        }
      }
    }
    // Non-null on every path out of the getter.
    return getAutoCompleteMethod;
  }

  /**
   * Cache for NavigateNext. Its response type NavigateNextResponse is also the response type of
   * QuestionsRenderCheck, but the two descriptors are separate objects with different full names.
   */
  public static volatile io.grpc.MethodDescriptor<Navigation.NavigateNextRequest,
      Navigation.NavigateNextResponse> getNavigateNextMethod;

  /**
   * Getter for the NavigateNext descriptor; the client stubs call it on every invocation, so after
   * the first call it costs one volatile read.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/NavigateNext",
      requestType = Navigation.NavigateNextRequest.class,
      responseType = Navigation.NavigateNextResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Navigation.NavigateNextRequest,
      Navigation.NavigateNextResponse> getNavigateNextMethod() {
    io.grpc.MethodDescriptor<Navigation.NavigateNextRequest, Navigation.NavigateNextResponse> getNavigateNextMethod;
    if ((getNavigateNextMethod = EnrollmentGrpc.getNavigateNextMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getNavigateNextMethod = EnrollmentGrpc.getNavigateNextMethod) == null) {
          // Full name "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/NavigateNext";
          // request and response classes both come from the Navigation outer class.
          EnrollmentGrpc.getNavigateNextMethod = getNavigateNextMethod =
              io.grpc.MethodDescriptor.<Navigation.NavigateNextRequest, Navigation.NavigateNextResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "NavigateNext"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Navigation.NavigateNextRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Navigation.NavigateNextResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("NavigateNext"))
              .build();
        }
      }
    }
    // Returns the shared NavigateNext descriptor.
    return getNavigateNextMethod;
  }

  /**
   * Cache for NavigateHere, one of four RPCs typed with Navigation messages.
   */
  public static volatile io.grpc.MethodDescriptor<Navigation.NavigateHereRequest,
      Navigation.NavigateHereResponse> getNavigateHereMethod;

  /**
   * Same double-checked build as the other getters; nothing here depends on any other descriptor
   * having been built first.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/NavigateHere",
      requestType = Navigation.NavigateHereRequest.class,
      responseType = Navigation.NavigateHereResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Navigation.NavigateHereRequest,
      Navigation.NavigateHereResponse> getNavigateHereMethod() {
    io.grpc.MethodDescriptor<Navigation.NavigateHereRequest, Navigation.NavigateHereResponse> getNavigateHereMethod;
    if ((getNavigateHereMethod = EnrollmentGrpc.getNavigateHereMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getNavigateHereMethod = EnrollmentGrpc.getNavigateHereMethod) == null) {
          // Marshallers pair NavigateHereRequest with NavigateHereResponse; the supplier name
          // "NavigateHere" drives the protobuf method lookup.
          EnrollmentGrpc.getNavigateHereMethod = getNavigateHereMethod =
              io.grpc.MethodDescriptor.<Navigation.NavigateHereRequest, Navigation.NavigateHereResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "NavigateHere"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Navigation.NavigateHereRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Navigation.NavigateHereResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("NavigateHere"))
              .build();
        }
      }
    }
    // Returns the NavigateHere descriptor.
    return getNavigateHereMethod;
  }

  /**
   * Cache for NavigateBack, built lazily like the rest.
   */
  public static volatile io.grpc.MethodDescriptor<Navigation.NavigateBackRequest,
      Navigation.NavigateBackResponse> getNavigateBackMethod;

  /**
   * Annotation and builder both give NavigateBack with Navigation request and response classes.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/NavigateBack",
      requestType = Navigation.NavigateBackRequest.class,
      responseType = Navigation.NavigateBackResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Navigation.NavigateBackRequest,
      Navigation.NavigateBackResponse> getNavigateBackMethod() {
    io.grpc.MethodDescriptor<Navigation.NavigateBackRequest, Navigation.NavigateBackResponse> getNavigateBackMethod;
    if ((getNavigateBackMethod = EnrollmentGrpc.getNavigateBackMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getNavigateBackMethod = EnrollmentGrpc.getNavigateBackMethod) == null) {
          // Full name ends in "/NavigateBack"; the supplier keeps only the method name and
          // resolves the protobuf descriptor each time it is asked.
          EnrollmentGrpc.getNavigateBackMethod = getNavigateBackMethod =
              io.grpc.MethodDescriptor.<Navigation.NavigateBackRequest, Navigation.NavigateBackResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "NavigateBack"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Navigation.NavigateBackRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Navigation.NavigateBackResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("NavigateBack"))
              .build();
        }
      }
    }
    // Returns the NavigateBack descriptor.
    return getNavigateBackMethod;
  }

  /**
   * Cache for ProgressCheck, the fourth RPC typed from the Navigation outer class.
   */
  public static volatile io.grpc.MethodDescriptor<Navigation.ProgressCheckRequest,
      Navigation.ProgressCheckResponse> getProgressCheckMethod;

  /**
   * Getter for ProgressCheck; the first call from any thread builds it, later calls reuse it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/ProgressCheck",
      requestType = Navigation.ProgressCheckRequest.class,
      responseType = Navigation.ProgressCheckResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Navigation.ProgressCheckRequest,
      Navigation.ProgressCheckResponse> getProgressCheckMethod() {
    io.grpc.MethodDescriptor<Navigation.ProgressCheckRequest, Navigation.ProgressCheckResponse> getProgressCheckMethod;
    if ((getProgressCheckMethod = EnrollmentGrpc.getProgressCheckMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getProgressCheckMethod = EnrollmentGrpc.getProgressCheckMethod) == null) {
          // Built with ProgressCheckRequest and ProgressCheckResponse marshallers; full name
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/ProgressCheck".
          EnrollmentGrpc.getProgressCheckMethod = getProgressCheckMethod =
              io.grpc.MethodDescriptor.<Navigation.ProgressCheckRequest, Navigation.ProgressCheckResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "ProgressCheck"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Navigation.ProgressCheckRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Navigation.ProgressCheckResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("ProgressCheck"))
              .build();
        }
      }
    }
    // Returns the ProgressCheck descriptor.
    return getProgressCheckMethod;
  }

  /**
   * Cache for SubmitAnswers; its outer class has the same simple name as the RPC.
   */
  public static volatile io.grpc.MethodDescriptor<SubmitAnswers.SubmitAnswersRequest,
      SubmitAnswers.SubmitAnswersResponse> getSubmitAnswersMethod;

  /**
   * Annotation names SubmitAnswers.SubmitAnswersRequest and SubmitAnswers.SubmitAnswersResponse,
   * the same classes the marshallers below use.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/SubmitAnswers",
      requestType = SubmitAnswers.SubmitAnswersRequest.class,
      responseType = SubmitAnswers.SubmitAnswersResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<SubmitAnswers.SubmitAnswersRequest,
      SubmitAnswers.SubmitAnswersResponse> getSubmitAnswersMethod() {
    io.grpc.MethodDescriptor<SubmitAnswers.SubmitAnswersRequest, SubmitAnswers.SubmitAnswersResponse> getSubmitAnswersMethod;
    if ((getSubmitAnswersMethod = EnrollmentGrpc.getSubmitAnswersMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getSubmitAnswersMethod = EnrollmentGrpc.getSubmitAnswersMethod) == null) {
          // Full name ends in "/SubmitAnswers"; the request marshaller parses bytes through
          // SubmitAnswersRequest's default instance.
          EnrollmentGrpc.getSubmitAnswersMethod = getSubmitAnswersMethod =
              io.grpc.MethodDescriptor.<SubmitAnswers.SubmitAnswersRequest, SubmitAnswers.SubmitAnswersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "SubmitAnswers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  SubmitAnswers.SubmitAnswersRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  SubmitAnswers.SubmitAnswersResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("SubmitAnswers"))
              .build();
        }
      }
    }
    // Returns the SubmitAnswers descriptor.
    return getSubmitAnswersMethod;
  }

  /**
   * Cache for CreateAccount, whose message classes live in the CreateAccount outer class.
   */
  public static volatile io.grpc.MethodDescriptor<CreateAccount.CreateAccountRequest,
      CreateAccount.CreateAccountResponse> getCreateAccountMethod;

  /**
   * Same locking scheme; any getter may be the first to run, since none relies on another.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/CreateAccount",
      requestType = CreateAccount.CreateAccountRequest.class,
      responseType = CreateAccount.CreateAccountResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CreateAccount.CreateAccountRequest,
      CreateAccount.CreateAccountResponse> getCreateAccountMethod() {
    io.grpc.MethodDescriptor<CreateAccount.CreateAccountRequest, CreateAccount.CreateAccountResponse> getCreateAccountMethod;
    if ((getCreateAccountMethod = EnrollmentGrpc.getCreateAccountMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getCreateAccountMethod = EnrollmentGrpc.getCreateAccountMethod) == null) {
          // Builds the CreateAccount descriptor with full name
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/CreateAccount".
          EnrollmentGrpc.getCreateAccountMethod = getCreateAccountMethod =
              io.grpc.MethodDescriptor.<CreateAccount.CreateAccountRequest, CreateAccount.CreateAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "CreateAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CreateAccount.CreateAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CreateAccount.CreateAccountResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("CreateAccount"))
              .build();
        }
      }
    }
    // Returns the CreateAccount descriptor.
    return getCreateAccountMethod;
  }

  /**
   * Cache for GetProgramQualificationResults. The field and getter carry a doubled "Get" because
   * the RPC name itself begins with Get; the message types are ProgramQualificationCheckRequest
   * and ProgramQualificationCheckResponse.
   */
  public static volatile io.grpc.MethodDescriptor<ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckRequest,
      ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckResponse> getGetProgramQualificationResultsMethod;

  /**
   * RPC name and message names differ here: the RPC is GetProgramQualificationResults while the
   * messages are ProgramQualificationCheck types, so searches by one name will not find the other.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/GetProgramQualificationResults",
      requestType = ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckRequest.class,
      responseType = ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckRequest,
      ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckResponse> getGetProgramQualificationResultsMethod() {
    io.grpc.MethodDescriptor<ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckRequest, ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckResponse> getGetProgramQualificationResultsMethod;
    if ((getGetProgramQualificationResultsMethod = EnrollmentGrpc.getGetProgramQualificationResultsMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getGetProgramQualificationResultsMethod = EnrollmentGrpc.getGetProgramQualificationResultsMethod) == null) {
          // Full name ends in "/GetProgramQualificationResults"; the supplier looks up that exact
          // method name.
          EnrollmentGrpc.getGetProgramQualificationResultsMethod = getGetProgramQualificationResultsMethod =
              io.grpc.MethodDescriptor.<ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckRequest, ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "GetProgramQualificationResults"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("GetProgramQualificationResults"))
              .build();
        }
      }
    }
    // Returns the GetProgramQualificationResults descriptor.
    return getGetProgramQualificationResultsMethod;
  }

  /**
   * Cache for GetRegistrationCountryForClientCode; like the RPC above, the leading Get of the RPC
   * name produces the doubled prefix in the field name.
   */
  public static volatile io.grpc.MethodDescriptor<Authentication.ClientRegistrationCountryRequest,
      Authentication.ClientRegistrationCountryResponse> getGetRegistrationCountryForClientCodeMethod;

  /**
   * Request and response are ClientRegistrationCountry messages from the Authentication outer
   * class, the third RPC using that class.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/GetRegistrationCountryForClientCode",
      requestType = Authentication.ClientRegistrationCountryRequest.class,
      responseType = Authentication.ClientRegistrationCountryResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Authentication.ClientRegistrationCountryRequest,
      Authentication.ClientRegistrationCountryResponse> getGetRegistrationCountryForClientCodeMethod() {
    io.grpc.MethodDescriptor<Authentication.ClientRegistrationCountryRequest, Authentication.ClientRegistrationCountryResponse> getGetRegistrationCountryForClientCodeMethod;
    if ((getGetRegistrationCountryForClientCodeMethod = EnrollmentGrpc.getGetRegistrationCountryForClientCodeMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getGetRegistrationCountryForClientCodeMethod = EnrollmentGrpc.getGetRegistrationCountryForClientCodeMethod) == null) {
          // Builds the descriptor with full name
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/GetRegistrationCountryForClientCode".
          EnrollmentGrpc.getGetRegistrationCountryForClientCodeMethod = getGetRegistrationCountryForClientCodeMethod =
              io.grpc.MethodDescriptor.<Authentication.ClientRegistrationCountryRequest, Authentication.ClientRegistrationCountryResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "GetRegistrationCountryForClientCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authentication.ClientRegistrationCountryRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authentication.ClientRegistrationCountryResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("GetRegistrationCountryForClientCode"))
              .build();
        }
      }
    }
    // Returns the GetRegistrationCountryForClientCode descriptor.
    return getGetRegistrationCountryForClientCodeMethod;
  }

  /**
   * Cache for FindRegCodesByEmail, typed with messages from the Search outer class.
   */
  public static volatile io.grpc.MethodDescriptor<Search.FindRegCodesByEmailRequest,
      Search.FindRegCodesByEmailResponse> getFindRegCodesByEmailMethod;

  /**
   * Getter for FindRegCodesByEmail; volatile read first, lock only while the cache is empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/FindRegCodesByEmail",
      requestType = Search.FindRegCodesByEmailRequest.class,
      responseType = Search.FindRegCodesByEmailResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Search.FindRegCodesByEmailRequest,
      Search.FindRegCodesByEmailResponse> getFindRegCodesByEmailMethod() {
    io.grpc.MethodDescriptor<Search.FindRegCodesByEmailRequest, Search.FindRegCodesByEmailResponse> getFindRegCodesByEmailMethod;
    if ((getFindRegCodesByEmailMethod = EnrollmentGrpc.getFindRegCodesByEmailMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getFindRegCodesByEmailMethod = EnrollmentGrpc.getFindRegCodesByEmailMethod) == null) {
          // Marshallers pair FindRegCodesByEmailRequest with FindRegCodesByEmailResponse; full
          // name ends in "/FindRegCodesByEmail".
          EnrollmentGrpc.getFindRegCodesByEmailMethod = getFindRegCodesByEmailMethod =
              io.grpc.MethodDescriptor.<Search.FindRegCodesByEmailRequest, Search.FindRegCodesByEmailResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "FindRegCodesByEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Search.FindRegCodesByEmailRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Search.FindRegCodesByEmailResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("FindRegCodesByEmail"))
              .build();
        }
      }
    }
    // Returns the FindRegCodesByEmail descriptor.
    return getFindRegCodesByEmailMethod;
  }

  /**
   * Cache for FlowDefinitionForRegCode, the first of four RPCs typed from the FlowAdmin outer
   * class.
   */
  public static volatile io.grpc.MethodDescriptor<FlowAdmin.FlowDefinitionForRegCodeRequest,
      FlowAdmin.FlowDefinitionForRegCodeResponse> getFlowDefinitionForRegCodeMethod;

  /**
   * Same pattern; annotation and builder must keep naming FlowDefinitionForRegCode.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/FlowDefinitionForRegCode",
      requestType = FlowAdmin.FlowDefinitionForRegCodeRequest.class,
      responseType = FlowAdmin.FlowDefinitionForRegCodeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<FlowAdmin.FlowDefinitionForRegCodeRequest,
      FlowAdmin.FlowDefinitionForRegCodeResponse> getFlowDefinitionForRegCodeMethod() {
    io.grpc.MethodDescriptor<FlowAdmin.FlowDefinitionForRegCodeRequest, FlowAdmin.FlowDefinitionForRegCodeResponse> getFlowDefinitionForRegCodeMethod;
    if ((getFlowDefinitionForRegCodeMethod = EnrollmentGrpc.getFlowDefinitionForRegCodeMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getFlowDefinitionForRegCodeMethod = EnrollmentGrpc.getFlowDefinitionForRegCodeMethod) == null) {
          // Builds with FlowDefinitionForRegCodeRequest and Response marshallers; the supplier
          // name drives the protobuf lookup.
          EnrollmentGrpc.getFlowDefinitionForRegCodeMethod = getFlowDefinitionForRegCodeMethod =
              io.grpc.MethodDescriptor.<FlowAdmin.FlowDefinitionForRegCodeRequest, FlowAdmin.FlowDefinitionForRegCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "FlowDefinitionForRegCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.FlowDefinitionForRegCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.FlowDefinitionForRegCodeResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("FlowDefinitionForRegCode"))
              .build();
        }
      }
    }
    // Returns the FlowDefinitionForRegCode descriptor.
    return getFlowDefinitionForRegCodeMethod;
  }

  /**
   * Cache for FlowDefinitionVersions, typed from FlowAdmin.
   */
  public static volatile io.grpc.MethodDescriptor<FlowAdmin.FlowDefinitionVersionsRequest,
      FlowAdmin.FlowDefinitionVersionsResponse> getFlowDefinitionVersionsMethod;

  /**
   * Getter for FlowDefinitionVersions; builds once under the class lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/FlowDefinitionVersions",
      requestType = FlowAdmin.FlowDefinitionVersionsRequest.class,
      responseType = FlowAdmin.FlowDefinitionVersionsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<FlowAdmin.FlowDefinitionVersionsRequest,
      FlowAdmin.FlowDefinitionVersionsResponse> getFlowDefinitionVersionsMethod() {
    io.grpc.MethodDescriptor<FlowAdmin.FlowDefinitionVersionsRequest, FlowAdmin.FlowDefinitionVersionsResponse> getFlowDefinitionVersionsMethod;
    if ((getFlowDefinitionVersionsMethod = EnrollmentGrpc.getFlowDefinitionVersionsMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getFlowDefinitionVersionsMethod = EnrollmentGrpc.getFlowDefinitionVersionsMethod) == null) {
          // Full name
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/FlowDefinitionVersions".
          EnrollmentGrpc.getFlowDefinitionVersionsMethod = getFlowDefinitionVersionsMethod =
              io.grpc.MethodDescriptor.<FlowAdmin.FlowDefinitionVersionsRequest, FlowAdmin.FlowDefinitionVersionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "FlowDefinitionVersions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.FlowDefinitionVersionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.FlowDefinitionVersionsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("FlowDefinitionVersions"))
              .build();
        }
      }
    }
    // Returns the FlowDefinitionVersions descriptor.
    return getFlowDefinitionVersionsMethod;
  }

  /**
   * Cache for UpsertFlowDefinition, typed from FlowAdmin.
   */
  public static volatile io.grpc.MethodDescriptor<FlowAdmin.UpsertFlowDefinitionRequest,
      FlowAdmin.UpsertFlowDefinitionResponse> getUpsertFlowDefinitionMethod;

  /**
   * Annotation and builder agree on UpsertFlowDefinition and its FlowAdmin request and response
   * classes.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/UpsertFlowDefinition",
      requestType = FlowAdmin.UpsertFlowDefinitionRequest.class,
      responseType = FlowAdmin.UpsertFlowDefinitionResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<FlowAdmin.UpsertFlowDefinitionRequest,
      FlowAdmin.UpsertFlowDefinitionResponse> getUpsertFlowDefinitionMethod() {
    io.grpc.MethodDescriptor<FlowAdmin.UpsertFlowDefinitionRequest, FlowAdmin.UpsertFlowDefinitionResponse> getUpsertFlowDefinitionMethod;
    if ((getUpsertFlowDefinitionMethod = EnrollmentGrpc.getUpsertFlowDefinitionMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getUpsertFlowDefinitionMethod = EnrollmentGrpc.getUpsertFlowDefinitionMethod) == null) {
          // Full name ends in "/UpsertFlowDefinition"; marshallers use the FlowAdmin upsert
          // messages' default instances.
          EnrollmentGrpc.getUpsertFlowDefinitionMethod = getUpsertFlowDefinitionMethod =
              io.grpc.MethodDescriptor.<FlowAdmin.UpsertFlowDefinitionRequest, FlowAdmin.UpsertFlowDefinitionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "UpsertFlowDefinition"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.UpsertFlowDefinitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.UpsertFlowDefinitionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("UpsertFlowDefinition"))
              .build();
        }
      }
    }
    // Returns the UpsertFlowDefinition descriptor.
    return getUpsertFlowDefinitionMethod;
  }

  /**
   * Cache for ManualFlowEdit, the last FlowAdmin-typed RPC.
   */
  public static volatile io.grpc.MethodDescriptor<FlowAdmin.ManualFlowEditRequest,
      FlowAdmin.ManualFlowEditResponse> getManualFlowEditMethod;

  /**
   * Getter for ManualFlowEdit, same double-checked build.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/ManualFlowEdit",
      requestType = FlowAdmin.ManualFlowEditRequest.class,
      responseType = FlowAdmin.ManualFlowEditResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<FlowAdmin.ManualFlowEditRequest,
      FlowAdmin.ManualFlowEditResponse> getManualFlowEditMethod() {
    io.grpc.MethodDescriptor<FlowAdmin.ManualFlowEditRequest, FlowAdmin.ManualFlowEditResponse> getManualFlowEditMethod;
    if ((getManualFlowEditMethod = EnrollmentGrpc.getManualFlowEditMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getManualFlowEditMethod = EnrollmentGrpc.getManualFlowEditMethod) == null) {
          // Builds with ManualFlowEditRequest and ManualFlowEditResponse marshallers and the
          // supplier name "ManualFlowEdit".
          EnrollmentGrpc.getManualFlowEditMethod = getManualFlowEditMethod =
              io.grpc.MethodDescriptor.<FlowAdmin.ManualFlowEditRequest, FlowAdmin.ManualFlowEditResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "ManualFlowEdit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.ManualFlowEditRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.ManualFlowEditResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("ManualFlowEdit"))
              .build();
        }
      }
    }
    // Returns the ManualFlowEdit descriptor.
    return getManualFlowEditMethod;
  }

  /**
   * Cache for ViewQuestionDefinition, the first RPC typed from the QuestionAdmin outer class.
   */
  public static volatile io.grpc.MethodDescriptor<QuestionAdmin.ViewQuestionDefinitionRequest,
      QuestionAdmin.ViewQuestionDefinitionResponse> getViewQuestionDefinitionMethod;

  /**
   * Getter for ViewQuestionDefinition; the annotation's types match the marshallers below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/ViewQuestionDefinition",
      requestType = QuestionAdmin.ViewQuestionDefinitionRequest.class,
      responseType = QuestionAdmin.ViewQuestionDefinitionResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QuestionAdmin.ViewQuestionDefinitionRequest,
      QuestionAdmin.ViewQuestionDefinitionResponse> getViewQuestionDefinitionMethod() {
    io.grpc.MethodDescriptor<QuestionAdmin.ViewQuestionDefinitionRequest, QuestionAdmin.ViewQuestionDefinitionResponse> getViewQuestionDefinitionMethod;
    if ((getViewQuestionDefinitionMethod = EnrollmentGrpc.getViewQuestionDefinitionMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getViewQuestionDefinitionMethod = EnrollmentGrpc.getViewQuestionDefinitionMethod) == null) {
          // Full name
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/ViewQuestionDefinition".
          EnrollmentGrpc.getViewQuestionDefinitionMethod = getViewQuestionDefinitionMethod =
              io.grpc.MethodDescriptor.<QuestionAdmin.ViewQuestionDefinitionRequest, QuestionAdmin.ViewQuestionDefinitionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "ViewQuestionDefinition"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  QuestionAdmin.ViewQuestionDefinitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  QuestionAdmin.ViewQuestionDefinitionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("ViewQuestionDefinition"))
              .build();
        }
      }
    }
    // Returns the ViewQuestionDefinition descriptor.
    return getViewQuestionDefinitionMethod;
  }

  /**
   * Cache for QuestionDefinitionVersions, typed from QuestionAdmin.
   */
  public static volatile io.grpc.MethodDescriptor<QuestionAdmin.QuestionDefinitionVersionsRequest,
      QuestionAdmin.QuestionDefinitionVersionsResponse> getQuestionDefinitionVersionsMethod;

  /**
   * Same locking scheme; the field is read once outside the lock and once inside.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/QuestionDefinitionVersions",
      requestType = QuestionAdmin.QuestionDefinitionVersionsRequest.class,
      responseType = QuestionAdmin.QuestionDefinitionVersionsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QuestionAdmin.QuestionDefinitionVersionsRequest,
      QuestionAdmin.QuestionDefinitionVersionsResponse> getQuestionDefinitionVersionsMethod() {
    io.grpc.MethodDescriptor<QuestionAdmin.QuestionDefinitionVersionsRequest, QuestionAdmin.QuestionDefinitionVersionsResponse> getQuestionDefinitionVersionsMethod;
    if ((getQuestionDefinitionVersionsMethod = EnrollmentGrpc.getQuestionDefinitionVersionsMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getQuestionDefinitionVersionsMethod = EnrollmentGrpc.getQuestionDefinitionVersionsMethod) == null) {
          // Builds with QuestionDefinitionVersionsRequest and Response marshallers; full name ends
          // in "/QuestionDefinitionVersions".
          EnrollmentGrpc.getQuestionDefinitionVersionsMethod = getQuestionDefinitionVersionsMethod =
              io.grpc.MethodDescriptor.<QuestionAdmin.QuestionDefinitionVersionsRequest, QuestionAdmin.QuestionDefinitionVersionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "QuestionDefinitionVersions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  QuestionAdmin.QuestionDefinitionVersionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  QuestionAdmin.QuestionDefinitionVersionsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("QuestionDefinitionVersions"))
              .build();
        }
      }
    }
    // Returns the QuestionDefinitionVersions descriptor.
    return getQuestionDefinitionVersionsMethod;
  }

  /**
   * Cache for SurveyQuestionDefinitions. Its request type, SurveyQuestionDefinitionsRequest, is
   * also the request type of QuestionsRenderCheck.
   */
  public static volatile io.grpc.MethodDescriptor<QuestionAdmin.SurveyQuestionDefinitionsRequest,
      QuestionAdmin.SurveyQuestionDefinitionsResponse> getSurveyQuestionDefinitionsMethod;

  /**
   * Getter for SurveyQuestionDefinitions; response type is SurveyQuestionDefinitionsResponse,
   * unlike QuestionsRenderCheck, which answers the same request type with NavigateNextResponse.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/SurveyQuestionDefinitions",
      requestType = QuestionAdmin.SurveyQuestionDefinitionsRequest.class,
      responseType = QuestionAdmin.SurveyQuestionDefinitionsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QuestionAdmin.SurveyQuestionDefinitionsRequest,
      QuestionAdmin.SurveyQuestionDefinitionsResponse> getSurveyQuestionDefinitionsMethod() {
    io.grpc.MethodDescriptor<QuestionAdmin.SurveyQuestionDefinitionsRequest, QuestionAdmin.SurveyQuestionDefinitionsResponse> getSurveyQuestionDefinitionsMethod;
    if ((getSurveyQuestionDefinitionsMethod = EnrollmentGrpc.getSurveyQuestionDefinitionsMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getSurveyQuestionDefinitionsMethod = EnrollmentGrpc.getSurveyQuestionDefinitionsMethod) == null) {
          // Full name ends in "/SurveyQuestionDefinitions"; the supplier name must match the
          // protobuf method exactly.
          EnrollmentGrpc.getSurveyQuestionDefinitionsMethod = getSurveyQuestionDefinitionsMethod =
              io.grpc.MethodDescriptor.<QuestionAdmin.SurveyQuestionDefinitionsRequest, QuestionAdmin.SurveyQuestionDefinitionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "SurveyQuestionDefinitions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  QuestionAdmin.SurveyQuestionDefinitionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  QuestionAdmin.SurveyQuestionDefinitionsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("SurveyQuestionDefinitions"))
              .build();
        }
      }
    }
    // Returns the SurveyQuestionDefinitions descriptor.
    return getSurveyQuestionDefinitionsMethod;
  }

  /**
   * Cache for AuditUserProgress, typed from the UserProgressTracing outer class.
   */
  public static volatile io.grpc.MethodDescriptor<UserProgressTracing.AuditUserProgressRequest,
      UserProgressTracing.AuditUserProgressResponse> getAuditUserProgressMethod;

  /**
   * Getter for AuditUserProgress, same double-checked build.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/AuditUserProgress",
      requestType = UserProgressTracing.AuditUserProgressRequest.class,
      responseType = UserProgressTracing.AuditUserProgressResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<UserProgressTracing.AuditUserProgressRequest,
      UserProgressTracing.AuditUserProgressResponse> getAuditUserProgressMethod() {
    io.grpc.MethodDescriptor<UserProgressTracing.AuditUserProgressRequest, UserProgressTracing.AuditUserProgressResponse> getAuditUserProgressMethod;
    if ((getAuditUserProgressMethod = EnrollmentGrpc.getAuditUserProgressMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getAuditUserProgressMethod = EnrollmentGrpc.getAuditUserProgressMethod) == null) {
          // Builds with AuditUserProgressRequest and Response marshallers; full name
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/AuditUserProgress".
          EnrollmentGrpc.getAuditUserProgressMethod = getAuditUserProgressMethod =
              io.grpc.MethodDescriptor.<UserProgressTracing.AuditUserProgressRequest, UserProgressTracing.AuditUserProgressResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "AuditUserProgress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  UserProgressTracing.AuditUserProgressRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  UserProgressTracing.AuditUserProgressResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("AuditUserProgress"))
              .build();
        }
      }
    }
    // Returns the AuditUserProgress descriptor.
    return getAuditUserProgressMethod;
  }

  /**
   * Cache for ListUserProgress, typed from the BulkQueries outer class.
   */
  public static volatile io.grpc.MethodDescriptor<BulkQueries.ListUserProgressRequest,
      BulkQueries.ListUserProgressResponse> getListUserProgressMethod;

  /**
   * Getter for ListUserProgress; still unary, so the whole list arrives in one response message.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/ListUserProgress",
      requestType = BulkQueries.ListUserProgressRequest.class,
      responseType = BulkQueries.ListUserProgressResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BulkQueries.ListUserProgressRequest,
      BulkQueries.ListUserProgressResponse> getListUserProgressMethod() {
    io.grpc.MethodDescriptor<BulkQueries.ListUserProgressRequest, BulkQueries.ListUserProgressResponse> getListUserProgressMethod;
    if ((getListUserProgressMethod = EnrollmentGrpc.getListUserProgressMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getListUserProgressMethod = EnrollmentGrpc.getListUserProgressMethod) == null) {
          // Full name ends in "/ListUserProgress"; marshallers use BulkQueries' ListUserProgress
          // messages.
          EnrollmentGrpc.getListUserProgressMethod = getListUserProgressMethod =
              io.grpc.MethodDescriptor.<BulkQueries.ListUserProgressRequest, BulkQueries.ListUserProgressResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "ListUserProgress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  BulkQueries.ListUserProgressRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  BulkQueries.ListUserProgressResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("ListUserProgress"))
              .build();
        }
      }
    }
    // Returns the ListUserProgress descriptor.
    return getListUserProgressMethod;
  }

  /**
   * Cache for QuestionsRenderCheck. Its type pair mixes outer classes: the request comes from
   * QuestionAdmin and the response from Navigation, and both types are shared with other RPCs.
   */
  public static volatile io.grpc.MethodDescriptor<QuestionAdmin.SurveyQuestionDefinitionsRequest,
      Navigation.NavigateNextResponse> getQuestionsRenderCheckMethod;

  /**
   * Annotation must keep the mixed pairing, SurveyQuestionDefinitionsRequest in and
   * NavigateNextResponse out, in step with the marshallers below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/QuestionsRenderCheck",
      requestType = QuestionAdmin.SurveyQuestionDefinitionsRequest.class,
      responseType = Navigation.NavigateNextResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QuestionAdmin.SurveyQuestionDefinitionsRequest,
      Navigation.NavigateNextResponse> getQuestionsRenderCheckMethod() {
    io.grpc.MethodDescriptor<QuestionAdmin.SurveyQuestionDefinitionsRequest, Navigation.NavigateNextResponse> getQuestionsRenderCheckMethod;
    if ((getQuestionsRenderCheckMethod = EnrollmentGrpc.getQuestionsRenderCheckMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getQuestionsRenderCheckMethod = EnrollmentGrpc.getQuestionsRenderCheckMethod) == null) {
          // Because the types are shared, only the full name
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/QuestionsRenderCheck" tells
          // this descriptor apart from SurveyQuestionDefinitions on the request side and
          // NavigateNext on the response side.
          EnrollmentGrpc.getQuestionsRenderCheckMethod = getQuestionsRenderCheckMethod =
              io.grpc.MethodDescriptor.<QuestionAdmin.SurveyQuestionDefinitionsRequest, Navigation.NavigateNextResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "QuestionsRenderCheck"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  QuestionAdmin.SurveyQuestionDefinitionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Navigation.NavigateNextResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("QuestionsRenderCheck"))
              .build();
        }
      }
    }
    // Returns the QuestionsRenderCheck descriptor.
    return getQuestionsRenderCheckMethod;
  }

  /**
   * Cache for CreateTransformationDefinition. Its request and response types are the
   * CreateOrUpdate pair, shared with UpdateTransformationDefinition.
   */
  public static volatile io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest,
      TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> getCreateTransformationDefinitionMethod;

  /**
   * Getter for CreateTransformationDefinition; the RPC name is Create while the message names say
   * CreateOrUpdate.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/CreateTransformationDefinition",
      requestType = TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest.class,
      responseType = TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest,
      TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> getCreateTransformationDefinitionMethod() {
    io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest, TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> getCreateTransformationDefinitionMethod;
    if ((getCreateTransformationDefinitionMethod = EnrollmentGrpc.getCreateTransformationDefinitionMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getCreateTransformationDefinitionMethod = EnrollmentGrpc.getCreateTransformationDefinitionMethod) == null) {
          // Full name ends in "/CreateTransformationDefinition"; on the server this name, not the
          // message type, decides which handler runs.
          EnrollmentGrpc.getCreateTransformationDefinitionMethod = getCreateTransformationDefinitionMethod =
              io.grpc.MethodDescriptor.<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest, TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "CreateTransformationDefinition"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("CreateTransformationDefinition"))
              .build();
        }
      }
    }
    // Returns the CreateTransformationDefinition descriptor.
    return getCreateTransformationDefinitionMethod;
  }

  /**
   * Cache for UpdateTransformationDefinition, typed exactly like CreateTransformationDefinition.
   */
  public static volatile io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest,
      TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> getUpdateTransformationDefinitionMethod;

  /**
   * Getter for UpdateTransformationDefinition; annotation and builder must name Update so the two
   * RPCs sharing one message pair stay distinct.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/UpdateTransformationDefinition",
      requestType = TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest.class,
      responseType = TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest,
      TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> getUpdateTransformationDefinitionMethod() {
    io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest, TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> getUpdateTransformationDefinitionMethod;
    if ((getUpdateTransformationDefinitionMethod = EnrollmentGrpc.getUpdateTransformationDefinitionMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getUpdateTransformationDefinitionMethod = EnrollmentGrpc.getUpdateTransformationDefinitionMethod) == null) {
          // Full name
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/UpdateTransformationDefinition";
          // a request built for Create can be sent here unchanged, since the marshallers are of
          // the same types.
          EnrollmentGrpc.getUpdateTransformationDefinitionMethod = getUpdateTransformationDefinitionMethod =
              io.grpc.MethodDescriptor.<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest, TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "UpdateTransformationDefinition"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("UpdateTransformationDefinition"))
              .build();
        }
      }
    }
    // Returns the UpdateTransformationDefinition descriptor.
    return getUpdateTransformationDefinitionMethod;
  }

  /**
   * Cache for ListTransformationDefinition, typed from TransformationDefinitionOuterClass.
   */
  public static volatile io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.ListTransformationDefinitionRequest,
      TransformationDefinitionOuterClass.ListTransformationDefinitionResponse> getListTransformationDefinitionMethod;

  /**
   * Getter for ListTransformationDefinition, same locking scheme.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/ListTransformationDefinition",
      requestType = TransformationDefinitionOuterClass.ListTransformationDefinitionRequest.class,
      responseType = TransformationDefinitionOuterClass.ListTransformationDefinitionResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.ListTransformationDefinitionRequest,
      TransformationDefinitionOuterClass.ListTransformationDefinitionResponse> getListTransformationDefinitionMethod() {
    io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.ListTransformationDefinitionRequest, TransformationDefinitionOuterClass.ListTransformationDefinitionResponse> getListTransformationDefinitionMethod;
    if ((getListTransformationDefinitionMethod = EnrollmentGrpc.getListTransformationDefinitionMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getListTransformationDefinitionMethod = EnrollmentGrpc.getListTransformationDefinitionMethod) == null) {
          // Builds with ListTransformationDefinitionRequest and Response marshallers; full name
          // ends in "/ListTransformationDefinition".
          EnrollmentGrpc.getListTransformationDefinitionMethod = getListTransformationDefinitionMethod =
              io.grpc.MethodDescriptor.<TransformationDefinitionOuterClass.ListTransformationDefinitionRequest, TransformationDefinitionOuterClass.ListTransformationDefinitionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "ListTransformationDefinition"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationDefinitionOuterClass.ListTransformationDefinitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationDefinitionOuterClass.ListTransformationDefinitionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("ListTransformationDefinition"))
              .build();
        }
      }
    }
    // Returns the ListTransformationDefinition descriptor.
    return getListTransformationDefinitionMethod;
  }

  /**
   * Cache for DeleteTransformationDefinition, the last RPC typed from
   * TransformationDefinitionOuterClass.
   */
  public static volatile io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.DeleteTransformationDefinitionRequest,
      TransformationDefinitionOuterClass.DeleteTransformationDefinitionResponse> getDeleteTransformationDefinitionMethod;

  /**
   * Getter for DeleteTransformationDefinition; built once under the class lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/DeleteTransformationDefinition",
      requestType = TransformationDefinitionOuterClass.DeleteTransformationDefinitionRequest.class,
      responseType = TransformationDefinitionOuterClass.DeleteTransformationDefinitionResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.DeleteTransformationDefinitionRequest,
      TransformationDefinitionOuterClass.DeleteTransformationDefinitionResponse> getDeleteTransformationDefinitionMethod() {
    io.grpc.MethodDescriptor<TransformationDefinitionOuterClass.DeleteTransformationDefinitionRequest, TransformationDefinitionOuterClass.DeleteTransformationDefinitionResponse> getDeleteTransformationDefinitionMethod;
    if ((getDeleteTransformationDefinitionMethod = EnrollmentGrpc.getDeleteTransformationDefinitionMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getDeleteTransformationDefinitionMethod = EnrollmentGrpc.getDeleteTransformationDefinitionMethod) == null) {
          // Full name
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/DeleteTransformationDefinition".
          EnrollmentGrpc.getDeleteTransformationDefinitionMethod = getDeleteTransformationDefinitionMethod =
              io.grpc.MethodDescriptor.<TransformationDefinitionOuterClass.DeleteTransformationDefinitionRequest, TransformationDefinitionOuterClass.DeleteTransformationDefinitionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "DeleteTransformationDefinition"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationDefinitionOuterClass.DeleteTransformationDefinitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationDefinitionOuterClass.DeleteTransformationDefinitionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("DeleteTransformationDefinition"))
              .build();
        }
      }
    }
    // Returns the DeleteTransformationDefinition descriptor.
    return getDeleteTransformationDefinitionMethod;
  }

  /**
   * Cache for CreateTransformationForExperimentCode, first of three RPCs typed from
   * TransformationForExperimentCodeOuterClass.
   */
  public static volatile io.grpc.MethodDescriptor<TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeRequest,
      TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeResponse> getCreateTransformationForExperimentCodeMethod;

  /**
   * Getter for CreateTransformationForExperimentCode; annotation and builder agree on its Create
   * request and response.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/CreateTransformationForExperimentCode",
      requestType = TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeRequest.class,
      responseType = TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeRequest,
      TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeResponse> getCreateTransformationForExperimentCodeMethod() {
    io.grpc.MethodDescriptor<TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeRequest, TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeResponse> getCreateTransformationForExperimentCodeMethod;
    if ((getCreateTransformationForExperimentCodeMethod = EnrollmentGrpc.getCreateTransformationForExperimentCodeMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getCreateTransformationForExperimentCodeMethod = EnrollmentGrpc.getCreateTransformationForExperimentCodeMethod) == null) {
          // Full name ends in "/CreateTransformationForExperimentCode"; the supplier looks up that
          // exact protobuf method name.
          EnrollmentGrpc.getCreateTransformationForExperimentCodeMethod = getCreateTransformationForExperimentCodeMethod =
              io.grpc.MethodDescriptor.<TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeRequest, TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "CreateTransformationForExperimentCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("CreateTransformationForExperimentCode"))
              .build();
        }
      }
    }
    // Returns the CreateTransformationForExperimentCode descriptor.
    return getCreateTransformationForExperimentCodeMethod;
  }

  /**
   * Cache for ListTransformationForExperimentCode.
   */
  public static volatile io.grpc.MethodDescriptor<TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeRequest,
      TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeResponse> getListTransformationForExperimentCodeMethod;

  /**
   * Getter for ListTransformationForExperimentCode, same double-checked build.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/ListTransformationForExperimentCode",
      requestType = TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeRequest.class,
      responseType = TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeRequest,
      TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeResponse> getListTransformationForExperimentCodeMethod() {
    io.grpc.MethodDescriptor<TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeRequest, TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeResponse> getListTransformationForExperimentCodeMethod;
    if ((getListTransformationForExperimentCodeMethod = EnrollmentGrpc.getListTransformationForExperimentCodeMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getListTransformationForExperimentCodeMethod = EnrollmentGrpc.getListTransformationForExperimentCodeMethod) == null) {
          // Builds with the List request and response marshallers from
          // TransformationForExperimentCodeOuterClass.
          EnrollmentGrpc.getListTransformationForExperimentCodeMethod = getListTransformationForExperimentCodeMethod =
              io.grpc.MethodDescriptor.<TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeRequest, TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "ListTransformationForExperimentCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("ListTransformationForExperimentCode"))
              .build();
        }
      }
    }
    // Returns the ListTransformationForExperimentCode descriptor.
    return getListTransformationForExperimentCodeMethod;
  }

  /**
   * Cache for DeleteTransformationForExperimentCode.
   */
  public static volatile io.grpc.MethodDescriptor<TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest,
      TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponse> getDeleteTransformationForExperimentCodeMethod;

  /**
   * Getter for DeleteTransformationForExperimentCode; the first caller on any thread builds it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/DeleteTransformationForExperimentCode",
      requestType = TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest.class,
      responseType = TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest,
      TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponse> getDeleteTransformationForExperimentCodeMethod() {
    io.grpc.MethodDescriptor<TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest, TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponse> getDeleteTransformationForExperimentCodeMethod;
    if ((getDeleteTransformationForExperimentCodeMethod = EnrollmentGrpc.getDeleteTransformationForExperimentCodeMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getDeleteTransformationForExperimentCodeMethod = EnrollmentGrpc.getDeleteTransformationForExperimentCodeMethod) == null) {
          // Full name
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/DeleteTransformationForExperimentCode".
          EnrollmentGrpc.getDeleteTransformationForExperimentCodeMethod = getDeleteTransformationForExperimentCodeMethod =
              io.grpc.MethodDescriptor.<TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest, TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "DeleteTransformationForExperimentCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("DeleteTransformationForExperimentCode"))
              .build();
        }
      }
    }
    // Returns the DeleteTransformationForExperimentCode descriptor.
    return getDeleteTransformationForExperimentCodeMethod;
  }

  /**
   * Cache for CreateTransformationForRegCode, first of three RPCs typed from
   * TransformationForRegCodeOuterClass; they mirror the ExperimentCode trio with their own message
   * types.
   */
  public static volatile io.grpc.MethodDescriptor<TransformationForRegCodeOuterClass.CreateTransformationForRegCodeRequest,
      TransformationForRegCodeOuterClass.CreateTransformationForRegCodeResponse> getCreateTransformationForRegCodeMethod;

  /**
   * Getter for CreateTransformationForRegCode, same locking scheme.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/CreateTransformationForRegCode",
      requestType = TransformationForRegCodeOuterClass.CreateTransformationForRegCodeRequest.class,
      responseType = TransformationForRegCodeOuterClass.CreateTransformationForRegCodeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TransformationForRegCodeOuterClass.CreateTransformationForRegCodeRequest,
      TransformationForRegCodeOuterClass.CreateTransformationForRegCodeResponse> getCreateTransformationForRegCodeMethod() {
    io.grpc.MethodDescriptor<TransformationForRegCodeOuterClass.CreateTransformationForRegCodeRequest, TransformationForRegCodeOuterClass.CreateTransformationForRegCodeResponse> getCreateTransformationForRegCodeMethod;
    if ((getCreateTransformationForRegCodeMethod = EnrollmentGrpc.getCreateTransformationForRegCodeMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getCreateTransformationForRegCodeMethod = EnrollmentGrpc.getCreateTransformationForRegCodeMethod) == null) {
          // Full name ends in "/CreateTransformationForRegCode"; marshallers use the RegCode
          // Create messages.
          EnrollmentGrpc.getCreateTransformationForRegCodeMethod = getCreateTransformationForRegCodeMethod =
              io.grpc.MethodDescriptor.<TransformationForRegCodeOuterClass.CreateTransformationForRegCodeRequest, TransformationForRegCodeOuterClass.CreateTransformationForRegCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "CreateTransformationForRegCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForRegCodeOuterClass.CreateTransformationForRegCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForRegCodeOuterClass.CreateTransformationForRegCodeResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("CreateTransformationForRegCode"))
              .build();
        }
      }
    }
    // Returns the CreateTransformationForRegCode descriptor.
    return getCreateTransformationForRegCodeMethod;
  }

  /**
   * Cache for ListTransformationForRegCode.
   */
  public static volatile io.grpc.MethodDescriptor<TransformationForRegCodeOuterClass.ListTransformationForRegCodeRequest,
      TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse> getListTransformationForRegCodeMethod;

  /**
   * Getter for ListTransformationForRegCode; annotation and builder must stay in step.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/ListTransformationForRegCode",
      requestType = TransformationForRegCodeOuterClass.ListTransformationForRegCodeRequest.class,
      responseType = TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TransformationForRegCodeOuterClass.ListTransformationForRegCodeRequest,
      TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse> getListTransformationForRegCodeMethod() {
    io.grpc.MethodDescriptor<TransformationForRegCodeOuterClass.ListTransformationForRegCodeRequest, TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse> getListTransformationForRegCodeMethod;
    if ((getListTransformationForRegCodeMethod = EnrollmentGrpc.getListTransformationForRegCodeMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getListTransformationForRegCodeMethod = EnrollmentGrpc.getListTransformationForRegCodeMethod) == null) {
          // Builds with ListTransformationForRegCodeRequest and Response marshallers and the
          // supplier name "ListTransformationForRegCode".
          EnrollmentGrpc.getListTransformationForRegCodeMethod = getListTransformationForRegCodeMethod =
              io.grpc.MethodDescriptor.<TransformationForRegCodeOuterClass.ListTransformationForRegCodeRequest, TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "ListTransformationForRegCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForRegCodeOuterClass.ListTransformationForRegCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("ListTransformationForRegCode"))
              .build();
        }
      }
    }
    // Returns the ListTransformationForRegCode descriptor.
    return getListTransformationForRegCodeMethod;
  }

  /**
   * Cache for DeleteTransformationForRegCode.
   */
  public static volatile io.grpc.MethodDescriptor<TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeRequest,
      TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse> getDeleteTransformationForRegCodeMethod;

  /**
   * Getter for DeleteTransformationForRegCode, built once under the class lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/DeleteTransformationForRegCode",
      requestType = TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeRequest.class,
      responseType = TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeRequest,
      TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse> getDeleteTransformationForRegCodeMethod() {
    io.grpc.MethodDescriptor<TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeRequest, TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse> getDeleteTransformationForRegCodeMethod;
    if ((getDeleteTransformationForRegCodeMethod = EnrollmentGrpc.getDeleteTransformationForRegCodeMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getDeleteTransformationForRegCodeMethod = EnrollmentGrpc.getDeleteTransformationForRegCodeMethod) == null) {
          // Full name
          // "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/DeleteTransformationForRegCode".
          EnrollmentGrpc.getDeleteTransformationForRegCodeMethod = getDeleteTransformationForRegCodeMethod =
              io.grpc.MethodDescriptor.<TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeRequest, TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "DeleteTransformationForRegCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("DeleteTransformationForRegCode"))
              .build();
        }
      }
    }
    // Returns the DeleteTransformationForRegCode descriptor.
    return getDeleteTransformationForRegCodeMethod;
  }

  /**
   * Cache for ActivateExperiment, the last descriptor; its id is 33 and it is the one RPC
   * bindService registers with addMethod rather than through MethodRegistrar.
   */
  public static volatile io.grpc.MethodDescriptor<ActivateExperiment.ActivateExperimentRequest,
      ActivateExperiment.ActivateExperimentResponse> getActivateExperimentMethod;

  /**
   * Getter for ActivateExperiment; request and response come from the ActivateExperiment outer
   * class.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.velvevia.protobuf.grpc.external.enrollment.Enrollment/ActivateExperiment",
      requestType = ActivateExperiment.ActivateExperimentRequest.class,
      responseType = ActivateExperiment.ActivateExperimentResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActivateExperiment.ActivateExperimentRequest,
      ActivateExperiment.ActivateExperimentResponse> getActivateExperimentMethod() {
    io.grpc.MethodDescriptor<ActivateExperiment.ActivateExperimentRequest, ActivateExperiment.ActivateExperimentResponse> getActivateExperimentMethod;
    if ((getActivateExperimentMethod = EnrollmentGrpc.getActivateExperimentMethod) == null) {
      synchronized (EnrollmentGrpc.class) {
        if ((getActivateExperimentMethod = EnrollmentGrpc.getActivateExperimentMethod) == null) {
          // Full name ends in "/ActivateExperiment"; this descriptor is the one passed directly to
          // addMethod in bindService.
          EnrollmentGrpc.getActivateExperimentMethod = getActivateExperimentMethod =
              io.grpc.MethodDescriptor.<ActivateExperiment.ActivateExperimentRequest, ActivateExperiment.ActivateExperimentResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Enrollment", "ActivateExperiment"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActivateExperiment.ActivateExperimentRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActivateExperiment.ActivateExperimentResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EnrollmentMethodDescriptorSupplier("ActivateExperiment"))
              .build();
        }
      }
    }
    // Returns the ActivateExperiment descriptor.
    return getActivateExperimentMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EnrollmentStub newStub(io.grpc.Channel channel) {
    // Each call wraps the channel in a new stub with default CallOptions; the stub keeps no
    // per-call state, so one instance can be shared across threads.
    return new EnrollmentStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EnrollmentBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The blocking stub runs each call on the calling thread and returns the response or throws
    // StatusRuntimeException.
    return new EnrollmentBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EnrollmentFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub starts the call and returns at once with a ListenableFuture that completes
    // with the response or the failure.
    return new EnrollmentFutureStub(channel);
  }

  /**
   * Server-side base: every handler defaults to answering UNIMPLEMENTED, so a subclass overrides
   * only the RPCs it serves. bindService is final, which keeps each RPC wired to its id-based
   * dispatch.
   */
  public static abstract class EnrollmentImplBase implements io.grpc.BindableService {

    public void initializeEnrollment(Authentication.InitializeEnrollmentRequest request,
        io.grpc.stub.StreamObserver<Authentication.InitializeEnrollmentResponse> responseObserver) {
      // With no override, the client gets UNIMPLEMENTED naming the InitializeEnrollment full
      // method; MethodHandlers reaches this with id 0.
      asyncUnimplementedUnaryCall(getInitializeEnrollmentMethod(), responseObserver);
    }

    public void authenticate(Authentication.AuthenticateRequest request,
        io.grpc.stub.StreamObserver<Authentication.AuthenticateResponse> responseObserver) {
      // Default for Authenticate (id 1): reports UNIMPLEMENTED through the observer instead of
      // throwing.
      asyncUnimplementedUnaryCall(getAuthenticateMethod(), responseObserver);
    }

    public void validateAnswer(Validation.ValidationRequest request,
        io.grpc.stub.StreamObserver<Validation.ValidationResponse> responseObserver) {
      // Default for ValidateAnswer (id 2); an override must end the call with exactly one onNext
      // and onCompleted, or with onError.
      asyncUnimplementedUnaryCall(getValidateAnswerMethod(), responseObserver);
    }

    public void autoComplete(Autocomplete.AutoCompleteRequest request,
        io.grpc.stub.StreamObserver<Autocomplete.AutoCompleteResponse> responseObserver) {
      // Default for AutoComplete (id 3); answers UNIMPLEMENTED until overridden.
      asyncUnimplementedUnaryCall(getAutoCompleteMethod(), responseObserver);
    }

    public void navigateNext(Navigation.NavigateNextRequest request,
        io.grpc.stub.StreamObserver<Navigation.NavigateNextResponse> responseObserver) {
      // Default for NavigateNext (id 4); the response observer is typed with NavigateNextResponse,
      // the same type QuestionsRenderCheck answers with.
      asyncUnimplementedUnaryCall(getNavigateNextMethod(), responseObserver);
    }

    public void navigateHere(Navigation.NavigateHereRequest request,
        io.grpc.stub.StreamObserver<Navigation.NavigateHereResponse> responseObserver) {
      // Default for NavigateHere (id 5); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getNavigateHereMethod(), responseObserver);
    }

    public void navigateBack(Navigation.NavigateBackRequest request,
        io.grpc.stub.StreamObserver<Navigation.NavigateBackResponse> responseObserver) {
      // Default for NavigateBack (id 6); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getNavigateBackMethod(), responseObserver);
    }

    public void progressCheck(Navigation.ProgressCheckRequest request,
        io.grpc.stub.StreamObserver<Navigation.ProgressCheckResponse> responseObserver) {
      // Default for ProgressCheck (id 7); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getProgressCheckMethod(), responseObserver);
    }

    public void submitAnswers(SubmitAnswers.SubmitAnswersRequest request,
        io.grpc.stub.StreamObserver<SubmitAnswers.SubmitAnswersResponse> responseObserver) {
      // Default for SubmitAnswers (id 8); answers UNIMPLEMENTED until a subclass overrides it.
      asyncUnimplementedUnaryCall(getSubmitAnswersMethod(), responseObserver);
    }

    public void createAccount(CreateAccount.CreateAccountRequest request,
        io.grpc.stub.StreamObserver<CreateAccount.CreateAccountResponse> responseObserver) {
      // Default for CreateAccount (id 9); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getCreateAccountMethod(), responseObserver);
    }

    public void getProgramQualificationResults(ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckRequest request,
        io.grpc.stub.StreamObserver<ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckResponse> responseObserver) {
      // Default for GetProgramQualificationResults (id 10); the Java method drops the doubled Get
      // used by the descriptor getter.
      asyncUnimplementedUnaryCall(getGetProgramQualificationResultsMethod(), responseObserver);
    }

    public void getRegistrationCountryForClientCode(Authentication.ClientRegistrationCountryRequest request,
        io.grpc.stub.StreamObserver<Authentication.ClientRegistrationCountryResponse> responseObserver) {
      // Default for GetRegistrationCountryForClientCode (id 11); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getGetRegistrationCountryForClientCodeMethod(), responseObserver);
    }

    public void findRegCodesByEmail(Search.FindRegCodesByEmailRequest request,
        io.grpc.stub.StreamObserver<Search.FindRegCodesByEmailResponse> responseObserver) {
      // Default for FindRegCodesByEmail (id 12); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getFindRegCodesByEmailMethod(), responseObserver);
    }

    public void flowDefinitionForRegCode(FlowAdmin.FlowDefinitionForRegCodeRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.FlowDefinitionForRegCodeResponse> responseObserver) {
      // Default for FlowDefinitionForRegCode (id 13); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getFlowDefinitionForRegCodeMethod(), responseObserver);
    }

    public void flowDefinitionVersions(FlowAdmin.FlowDefinitionVersionsRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.FlowDefinitionVersionsResponse> responseObserver) {
      // Default for FlowDefinitionVersions (id 14); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getFlowDefinitionVersionsMethod(), responseObserver);
    }

    public void upsertFlowDefinition(FlowAdmin.UpsertFlowDefinitionRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.UpsertFlowDefinitionResponse> responseObserver) {
      // Default for UpsertFlowDefinition (id 15); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getUpsertFlowDefinitionMethod(), responseObserver);
    }

    public void manualFlowEdit(FlowAdmin.ManualFlowEditRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.ManualFlowEditResponse> responseObserver) {
      // Default for ManualFlowEdit (id 16); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getManualFlowEditMethod(), responseObserver);
    }

    public void viewQuestionDefinition(QuestionAdmin.ViewQuestionDefinitionRequest request,
        io.grpc.stub.StreamObserver<QuestionAdmin.ViewQuestionDefinitionResponse> responseObserver) {
      // Default for ViewQuestionDefinition (id 17); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getViewQuestionDefinitionMethod(), responseObserver);
    }

    public void questionDefinitionVersions(QuestionAdmin.QuestionDefinitionVersionsRequest request,
        io.grpc.stub.StreamObserver<QuestionAdmin.QuestionDefinitionVersionsResponse> responseObserver) {
      // Default for QuestionDefinitionVersions (id 18); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getQuestionDefinitionVersionsMethod(), responseObserver);
    }

    public void surveyQuestionDefinitions(QuestionAdmin.SurveyQuestionDefinitionsRequest request,
        io.grpc.stub.StreamObserver<QuestionAdmin.SurveyQuestionDefinitionsResponse> responseObserver) {
      // Default for SurveyQuestionDefinitions (id 19); it takes the same request type as
      // questionsRenderCheck but answers with a different response type.
      asyncUnimplementedUnaryCall(getSurveyQuestionDefinitionsMethod(), responseObserver);
    }

    public void auditUserProgress(UserProgressTracing.AuditUserProgressRequest request,
        io.grpc.stub.StreamObserver<UserProgressTracing.AuditUserProgressResponse> responseObserver) {
      // Default for AuditUserProgress (id 20); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getAuditUserProgressMethod(), responseObserver);
    }

    public void listUserProgress(BulkQueries.ListUserProgressRequest request,
        io.grpc.stub.StreamObserver<BulkQueries.ListUserProgressResponse> responseObserver) {
      // Default for ListUserProgress (id 21); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getListUserProgressMethod(), responseObserver);
    }

    public void questionsRenderCheck(QuestionAdmin.SurveyQuestionDefinitionsRequest request,
        io.grpc.stub.StreamObserver<Navigation.NavigateNextResponse> responseObserver) {
      // Default for QuestionsRenderCheck (id 22): request typed as
      // SurveyQuestionDefinitionsRequest, response observer typed for NavigateNextResponse.
      asyncUnimplementedUnaryCall(getQuestionsRenderCheckMethod(), responseObserver);
    }

    public void createTransformationDefinition(TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest request,
        io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> responseObserver) {
      // Default for CreateTransformationDefinition (id 23); shares its parameter types with
      // updateTransformationDefinition, so an override of one does not change the other.
      asyncUnimplementedUnaryCall(getCreateTransformationDefinitionMethod(), responseObserver);
    }

    public void updateTransformationDefinition(TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest request,
        io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> responseObserver) {
      // Default for UpdateTransformationDefinition (id 24); reached only through its own full
      // name, never through Create's.
      asyncUnimplementedUnaryCall(getUpdateTransformationDefinitionMethod(), responseObserver);
    }

    public void listTransformationDefinition(TransformationDefinitionOuterClass.ListTransformationDefinitionRequest request,
        io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.ListTransformationDefinitionResponse> responseObserver) {
      // Default for ListTransformationDefinition (id 25); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getListTransformationDefinitionMethod(), responseObserver);
    }

    public void deleteTransformationDefinition(TransformationDefinitionOuterClass.DeleteTransformationDefinitionRequest request,
        io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.DeleteTransformationDefinitionResponse> responseObserver) {
      // Default for DeleteTransformationDefinition (id 26); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getDeleteTransformationDefinitionMethod(), responseObserver);
    }

    public void createTransformationForExperimentCode(TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeResponse> responseObserver) {
      // Default for CreateTransformationForExperimentCode (id 27); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getCreateTransformationForExperimentCodeMethod(), responseObserver);
    }

    public void listTransformationForExperimentCode(TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeResponse> responseObserver) {
      // Default for ListTransformationForExperimentCode (id 28); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getListTransformationForExperimentCodeMethod(), responseObserver);
    }

    public void deleteTransformationForExperimentCode(TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponse> responseObserver) {
      // Default for DeleteTransformationForExperimentCode (id 29); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getDeleteTransformationForExperimentCodeMethod(), responseObserver);
    }

    public void createTransformationForRegCode(TransformationForRegCodeOuterClass.CreateTransformationForRegCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForRegCodeOuterClass.CreateTransformationForRegCodeResponse> responseObserver) {
      // Default for CreateTransformationForRegCode (id 30); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getCreateTransformationForRegCodeMethod(), responseObserver);
    }

    public void listTransformationForRegCode(TransformationForRegCodeOuterClass.ListTransformationForRegCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse> responseObserver) {
      // Default for ListTransformationForRegCode (id 31); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getListTransformationForRegCodeMethod(), responseObserver);
    }

    public void deleteTransformationForRegCode(TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse> responseObserver) {
      // Default for DeleteTransformationForRegCode (id 32); answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getDeleteTransformationForRegCodeMethod(), responseObserver);
    }

    public void activateExperiment(ActivateExperiment.ActivateExperimentRequest request,
        io.grpc.stub.StreamObserver<ActivateExperiment.ActivateExperimentResponse> responseObserver) {
      // Default for ActivateExperiment (id 33), the RPC whose handler bindService attaches with
      // addMethod directly.
      asyncUnimplementedUnaryCall(getActivateExperimentMethod(), responseObserver);
    }

    /**
     * Starts from a builder over getServiceDescriptor and feeds each nested call the result of the
     * one inside it, pairing each descriptor with the id of the same RPC. The outer result gets
     * the ActivateExperiment method added and is then built; grpc's ServerServiceDefinition build
     * rejects a method missing from the service descriptor or a descriptor method left without a
     * handler, so dropping or mismatching one registration fails here rather than at call time.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Methods 0..32 are registered through the shared helper, innermost first; the last is added directly.
      return MethodRegistrar.addUnaryMethod(this, METHODID_DELETE_TRANSFORMATION_FOR_REG_CODE,
          MethodRegistrar.addUnaryMethod(this, METHODID_LIST_TRANSFORMATION_FOR_REG_CODE,
          MethodRegistrar.addUnaryMethod(this, METHODID_CREATE_TRANSFORMATION_FOR_REG_CODE,
          MethodRegistrar.addUnaryMethod(this, METHODID_DELETE_TRANSFORMATION_FOR_EXPERIMENT_CODE,
          MethodRegistrar.addUnaryMethod(this, METHODID_LIST_TRANSFORMATION_FOR_EXPERIMENT_CODE,
          MethodRegistrar.addUnaryMethod(this, METHODID_CREATE_TRANSFORMATION_FOR_EXPERIMENT_CODE,
          MethodRegistrar.addUnaryMethod(this, METHODID_DELETE_TRANSFORMATION_DEFINITION,
          MethodRegistrar.addUnaryMethod(this, METHODID_LIST_TRANSFORMATION_DEFINITION,
          MethodRegistrar.addUnaryMethod(this, METHODID_UPDATE_TRANSFORMATION_DEFINITION,
          MethodRegistrar.addUnaryMethod(this, METHODID_CREATE_TRANSFORMATION_DEFINITION,
          MethodRegistrar.addUnaryMethod(this, METHODID_QUESTIONS_RENDER_CHECK,
          MethodRegistrar.addUnaryMethod(this, METHODID_LIST_USER_PROGRESS,
          MethodRegistrar.addUnaryMethod(this, METHODID_AUDIT_USER_PROGRESS,
          MethodRegistrar.addUnaryMethod(this, METHODID_SURVEY_QUESTION_DEFINITIONS,
          MethodRegistrar.addUnaryMethod(this, METHODID_QUESTION_DEFINITION_VERSIONS,
          MethodRegistrar.addUnaryMethod(this, METHODID_VIEW_QUESTION_DEFINITION,
          MethodRegistrar.addUnaryMethod(this, METHODID_MANUAL_FLOW_EDIT,
          MethodRegistrar.addUnaryMethod(this, METHODID_UPSERT_FLOW_DEFINITION,
          MethodRegistrar.addUnaryMethod(this, METHODID_FLOW_DEFINITION_VERSIONS,
          MethodRegistrar.addUnaryMethod(this, METHODID_FLOW_DEFINITION_FOR_REG_CODE,
          MethodRegistrar.addUnaryMethod(this, METHODID_FIND_REG_CODES_BY_EMAIL,
          MethodRegistrar.addUnaryMethod(this, METHODID_GET_REGISTRATION_COUNTRY_FOR_CLIENT_CODE,
          MethodRegistrar.addUnaryMethod(this, METHODID_GET_PROGRAM_QUALIFICATION_RESULTS,
          MethodRegistrar.addUnaryMethod(this, METHODID_CREATE_ACCOUNT,
          MethodRegistrar.addUnaryMethod(this, METHODID_SUBMIT_ANSWERS,
          MethodRegistrar.addUnaryMethod(this, METHODID_PROGRESS_CHECK,
          MethodRegistrar.addUnaryMethod(this, METHODID_NAVIGATE_BACK,
          MethodRegistrar.addUnaryMethod(this, METHODID_NAVIGATE_HERE,
          MethodRegistrar.addUnaryMethod(this, METHODID_NAVIGATE_NEXT,
          MethodRegistrar.addUnaryMethod(this, METHODID_AUTO_COMPLETE,
          MethodRegistrar.addUnaryMethod(this, METHODID_VALIDATE_ANSWER,
          MethodRegistrar.addUnaryMethod(this, METHODID_AUTHENTICATE,
          MethodRegistrar.addUnaryMethod(this, METHODID_INITIALIZE_ENROLLMENT,
              io.grpc.ServerServiceDefinition.builder(getServiceDescriptor()),
              getInitializeEnrollmentMethod()), getAuthenticateMethod()),
              getValidateAnswerMethod()), getAutoCompleteMethod()),
              getNavigateNextMethod()), getNavigateHereMethod()),
              getNavigateBackMethod()), getProgressCheckMethod()),
              getSubmitAnswersMethod()), getCreateAccountMethod()),
              getGetProgramQualificationResultsMethod()),
              getGetRegistrationCountryForClientCodeMethod()),
              getFindRegCodesByEmailMethod()), getFlowDefinitionForRegCodeMethod()),
              getFlowDefinitionVersionsMethod()), getUpsertFlowDefinitionMethod()),
              getManualFlowEditMethod()), getViewQuestionDefinitionMethod()),
              getQuestionDefinitionVersionsMethod()),
              getSurveyQuestionDefinitionsMethod()), getAuditUserProgressMethod()),
              getListUserProgressMethod()), getQuestionsRenderCheckMethod()),
              getCreateTransformationDefinitionMethod()),
              getUpdateTransformationDefinitionMethod()),
              getListTransformationDefinitionMethod()),
              getDeleteTransformationDefinitionMethod()),
              getCreateTransformationForExperimentCodeMethod()),
              getListTransformationForExperimentCodeMethod()),
              getDeleteTransformationForExperimentCodeMethod()),
              getCreateTransformationForRegCodeMethod()),
              getListTransformationForRegCodeMethod()),
              getDeleteTransformationForRegCodeMethod())
          .addMethod(
            getActivateExperimentMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ActivateExperiment.ActivateExperimentRequest,
                ActivateExperiment.ActivateExperimentResponse>(
                  this, METHODID_ACTIVATE_EXPERIMENT)))
          .build();
    }
  }

  /**
   * Asynchronous client stub: each RPC method returns immediately and reports through the given
   * StreamObserver. AbstractStub's with-methods (deadline, executor and so on) produce configured
   * copies through build.
   */
  public static final class EnrollmentStub extends io.grpc.stub.AbstractStub<EnrollmentStub> {
    /**
     * Default CallOptions; the channel is kept by AbstractStub and used for every call.
     */
    public EnrollmentStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build to make a copy with changed CallOptions while keeping the same channel.
     */
    public EnrollmentStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when a with-method needs a new stub; returning this exact class keeps
     * the fluent calls typed as EnrollmentStub.
     */
    @java.lang.Override
    public EnrollmentStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EnrollmentStub(channel, callOptions);
    }

    public void initializeEnrollment(Authentication.InitializeEnrollmentRequest request,
        io.grpc.stub.StreamObserver<Authentication.InitializeEnrollmentResponse> responseObserver) {
      // Creates a fresh ClientCall for this single request, so concurrent calls on one stub do not
      // interfere; the response or the failure status arrives on responseObserver.
      asyncUnaryCall(
          getChannel().newCall(getInitializeEnrollmentMethod(), getCallOptions()), request, responseObserver);
    }

    public void authenticate(Authentication.AuthenticateRequest request,
        io.grpc.stub.StreamObserver<Authentication.AuthenticateResponse> responseObserver) {
      // Authenticate over the stub's channel and options; errors reach responseObserver.onError,
      // not the caller's stack.
      asyncUnaryCall(
          getChannel().newCall(getAuthenticateMethod(), getCallOptions()), request, responseObserver);
    }

    public void validateAnswer(Validation.ValidationRequest request,
        io.grpc.stub.StreamObserver<Validation.ValidationResponse> responseObserver) {
      // ValidateAnswer call; a new ClientCall is opened each time.
      asyncUnaryCall(
          getChannel().newCall(getValidateAnswerMethod(), getCallOptions()), request, responseObserver);
    }

    public void autoComplete(Autocomplete.AutoCompleteRequest request,
        io.grpc.stub.StreamObserver<Autocomplete.AutoCompleteResponse> responseObserver) {
      // AutoComplete call, same asynchronous pattern.
      asyncUnaryCall(
          getChannel().newCall(getAutoCompleteMethod(), getCallOptions()), request, responseObserver);
    }

    public void navigateNext(Navigation.NavigateNextRequest request,
        io.grpc.stub.StreamObserver<Navigation.NavigateNextResponse> responseObserver) {
      // NavigateNext call; results are delivered on the channel's executor unless the CallOptions
      // set another.
      asyncUnaryCall(
          getChannel().newCall(getNavigateNextMethod(), getCallOptions()), request, responseObserver);
    }

    public void navigateHere(Navigation.NavigateHereRequest request,
        io.grpc.stub.StreamObserver<Navigation.NavigateHereResponse> responseObserver) {
      // NavigateHere call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getNavigateHereMethod(), getCallOptions()), request, responseObserver);
    }

    public void navigateBack(Navigation.NavigateBackRequest request,
        io.grpc.stub.StreamObserver<Navigation.NavigateBackResponse> responseObserver) {
      // NavigateBack call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getNavigateBackMethod(), getCallOptions()), request, responseObserver);
    }

    public void progressCheck(Navigation.ProgressCheckRequest request,
        io.grpc.stub.StreamObserver<Navigation.ProgressCheckResponse> responseObserver) {
      // ProgressCheck call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getProgressCheckMethod(), getCallOptions()), request, responseObserver);
    }

    public void submitAnswers(SubmitAnswers.SubmitAnswersRequest request,
        io.grpc.stub.StreamObserver<SubmitAnswers.SubmitAnswersResponse> responseObserver) {
      // SubmitAnswers call; the request is serialized with the descriptor's request marshaller
      // before sending.
      asyncUnaryCall(
          getChannel().newCall(getSubmitAnswersMethod(), getCallOptions()), request, responseObserver);
    }

    public void createAccount(CreateAccount.CreateAccountRequest request,
        io.grpc.stub.StreamObserver<CreateAccount.CreateAccountResponse> responseObserver) {
      // CreateAccount call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getCreateAccountMethod(), getCallOptions()), request, responseObserver);
    }

    public void getProgramQualificationResults(ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckRequest request,
        io.grpc.stub.StreamObserver<ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckResponse> responseObserver) {
      // GetProgramQualificationResults call; the stub method name drops the doubled Get of the
      // descriptor getter.
      asyncUnaryCall(
          getChannel().newCall(getGetProgramQualificationResultsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRegistrationCountryForClientCode(Authentication.ClientRegistrationCountryRequest request,
        io.grpc.stub.StreamObserver<Authentication.ClientRegistrationCountryResponse> responseObserver) {
      // GetRegistrationCountryForClientCode call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getGetRegistrationCountryForClientCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void findRegCodesByEmail(Search.FindRegCodesByEmailRequest request,
        io.grpc.stub.StreamObserver<Search.FindRegCodesByEmailResponse> responseObserver) {
      // FindRegCodesByEmail call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getFindRegCodesByEmailMethod(), getCallOptions()), request, responseObserver);
    }

    public void flowDefinitionForRegCode(FlowAdmin.FlowDefinitionForRegCodeRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.FlowDefinitionForRegCodeResponse> responseObserver) {
      // FlowDefinitionForRegCode call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getFlowDefinitionForRegCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void flowDefinitionVersions(FlowAdmin.FlowDefinitionVersionsRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.FlowDefinitionVersionsResponse> responseObserver) {
      // FlowDefinitionVersions call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getFlowDefinitionVersionsMethod(), getCallOptions()), request, responseObserver);
    }

    public void upsertFlowDefinition(FlowAdmin.UpsertFlowDefinitionRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.UpsertFlowDefinitionResponse> responseObserver) {
      // UpsertFlowDefinition call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getUpsertFlowDefinitionMethod(), getCallOptions()), request, responseObserver);
    }

    public void manualFlowEdit(FlowAdmin.ManualFlowEditRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.ManualFlowEditResponse> responseObserver) {
      // ManualFlowEdit call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getManualFlowEditMethod(), getCallOptions()), request, responseObserver);
    }

    public void viewQuestionDefinition(QuestionAdmin.ViewQuestionDefinitionRequest request,
        io.grpc.stub.StreamObserver<QuestionAdmin.ViewQuestionDefinitionResponse> responseObserver) {
      // ViewQuestionDefinition call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getViewQuestionDefinitionMethod(), getCallOptions()), request, responseObserver);
    }

    public void questionDefinitionVersions(QuestionAdmin.QuestionDefinitionVersionsRequest request,
        io.grpc.stub.StreamObserver<QuestionAdmin.QuestionDefinitionVersionsResponse> responseObserver) {
      // QuestionDefinitionVersions call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getQuestionDefinitionVersionsMethod(), getCallOptions()), request, responseObserver);
    }

    public void surveyQuestionDefinitions(QuestionAdmin.SurveyQuestionDefinitionsRequest request,
        io.grpc.stub.StreamObserver<QuestionAdmin.SurveyQuestionDefinitionsResponse> responseObserver) {
      // SurveyQuestionDefinitions call; the same request object could also be sent through
      // questionsRenderCheck.
      asyncUnaryCall(
          getChannel().newCall(getSurveyQuestionDefinitionsMethod(), getCallOptions()), request, responseObserver);
    }

    public void auditUserProgress(UserProgressTracing.AuditUserProgressRequest request,
        io.grpc.stub.StreamObserver<UserProgressTracing.AuditUserProgressResponse> responseObserver) {
      // AuditUserProgress call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getAuditUserProgressMethod(), getCallOptions()), request, responseObserver);
    }

    public void listUserProgress(BulkQueries.ListUserProgressRequest request,
        io.grpc.stub.StreamObserver<BulkQueries.ListUserProgressResponse> responseObserver) {
      // ListUserProgress call; the full result arrives as one onNext because the RPC is unary.
      asyncUnaryCall(
          getChannel().newCall(getListUserProgressMethod(), getCallOptions()), request, responseObserver);
    }

    public void questionsRenderCheck(QuestionAdmin.SurveyQuestionDefinitionsRequest request,
        io.grpc.stub.StreamObserver<Navigation.NavigateNextResponse> responseObserver) {
      // QuestionsRenderCheck call; the observer receives a NavigateNextResponse.
      asyncUnaryCall(
          getChannel().newCall(getQuestionsRenderCheckMethod(), getCallOptions()), request, responseObserver);
    }

    public void createTransformationDefinition(TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest request,
        io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> responseObserver) {
      // CreateTransformationDefinition call; which server handler runs depends on this method's
      // full name, not on the shared message type.
      asyncUnaryCall(
          getChannel().newCall(getCreateTransformationDefinitionMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateTransformationDefinition(TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest request,
        io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> responseObserver) {
      // UpdateTransformationDefinition call, sent under its own full name with the shared
      // CreateOrUpdate messages.
      asyncUnaryCall(
          getChannel().newCall(getUpdateTransformationDefinitionMethod(), getCallOptions()), request, responseObserver);
    }

    public void listTransformationDefinition(TransformationDefinitionOuterClass.ListTransformationDefinitionRequest request,
        io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.ListTransformationDefinitionResponse> responseObserver) {
      // ListTransformationDefinition call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getListTransformationDefinitionMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteTransformationDefinition(TransformationDefinitionOuterClass.DeleteTransformationDefinitionRequest request,
        io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.DeleteTransformationDefinitionResponse> responseObserver) {
      // DeleteTransformationDefinition call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getDeleteTransformationDefinitionMethod(), getCallOptions()), request, responseObserver);
    }

    public void createTransformationForExperimentCode(TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeResponse> responseObserver) {
      // CreateTransformationForExperimentCode call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getCreateTransformationForExperimentCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void listTransformationForExperimentCode(TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeResponse> responseObserver) {
      // ListTransformationForExperimentCode call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getListTransformationForExperimentCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteTransformationForExperimentCode(TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponse> responseObserver) {
      // DeleteTransformationForExperimentCode call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getDeleteTransformationForExperimentCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void createTransformationForRegCode(TransformationForRegCodeOuterClass.CreateTransformationForRegCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForRegCodeOuterClass.CreateTransformationForRegCodeResponse> responseObserver) {
      // CreateTransformationForRegCode call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getCreateTransformationForRegCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void listTransformationForRegCode(TransformationForRegCodeOuterClass.ListTransformationForRegCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse> responseObserver) {
      // ListTransformationForRegCode call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getListTransformationForRegCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteTransformationForRegCode(TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeRequest request,
        io.grpc.stub.StreamObserver<TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse> responseObserver) {
      // DeleteTransformationForRegCode call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getDeleteTransformationForRegCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void activateExperiment(ActivateExperiment.ActivateExperimentRequest request,
        io.grpc.stub.StreamObserver<ActivateExperiment.ActivateExperimentResponse> responseObserver) {
      // ActivateExperiment call, same pattern.
      asyncUnaryCall(
          getChannel().newCall(getActivateExperimentMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits for the single response and returns it, throwing
   * StatusRuntimeException when the call ends with a non-OK status.
   */
  public static final class EnrollmentBlockingStub extends io.grpc.stub.AbstractStub<EnrollmentBlockingStub> {
    /**
     * Default CallOptions; no deadline unless one is set with withDeadline or similar.
     */
    public EnrollmentBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build to carry new CallOptions over to a copy.
     */
    public EnrollmentBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public EnrollmentBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps AbstractStub's with-methods returning EnrollmentBlockingStub.
      return new EnrollmentBlockingStub(channel, callOptions);
    }

    public Authentication.InitializeEnrollmentResponse initializeEnrollment(Authentication.InitializeEnrollmentRequest request) {
      // Passes channel, descriptor and options to blockingUnaryCall, which starts the call and
      // waits for it; an interrupt of the waiting thread cancels the call.
      return blockingUnaryCall(
          getChannel(), getInitializeEnrollmentMethod(), getCallOptions(), request);
    }

    public Authentication.AuthenticateResponse authenticate(Authentication.AuthenticateRequest request) {
      // Authenticate, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getAuthenticateMethod(), getCallOptions(), request);
    }

    public Validation.ValidationResponse validateAnswer(Validation.ValidationRequest request) {
      // ValidateAnswer, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getValidateAnswerMethod(), getCallOptions(), request);
    }

    public Autocomplete.AutoCompleteResponse autoComplete(Autocomplete.AutoCompleteRequest request) {
      // AutoComplete, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getAutoCompleteMethod(), getCallOptions(), request);
    }

    public Navigation.NavigateNextResponse navigateNext(Navigation.NavigateNextRequest request) {
      // NavigateNext, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getNavigateNextMethod(), getCallOptions(), request);
    }

    public Navigation.NavigateHereResponse navigateHere(Navigation.NavigateHereRequest request) {
      // NavigateHere, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getNavigateHereMethod(), getCallOptions(), request);
    }

    public Navigation.NavigateBackResponse navigateBack(Navigation.NavigateBackRequest request) {
      // NavigateBack, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getNavigateBackMethod(), getCallOptions(), request);
    }

    public Navigation.ProgressCheckResponse progressCheck(Navigation.ProgressCheckRequest request) {
      // ProgressCheck, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getProgressCheckMethod(), getCallOptions(), request);
    }

    public SubmitAnswers.SubmitAnswersResponse submitAnswers(SubmitAnswers.SubmitAnswersRequest request) {
      // SubmitAnswers, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getSubmitAnswersMethod(), getCallOptions(), request);
    }

    public CreateAccount.CreateAccountResponse createAccount(CreateAccount.CreateAccountRequest request) {
      // CreateAccount, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getCreateAccountMethod(), getCallOptions(), request);
    }

    public ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckResponse getProgramQualificationResults(ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckRequest request) {
      // GetProgramQualificationResults, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getGetProgramQualificationResultsMethod(), getCallOptions(), request);
    }

    public Authentication.ClientRegistrationCountryResponse getRegistrationCountryForClientCode(Authentication.ClientRegistrationCountryRequest request) {
      // GetRegistrationCountryForClientCode, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getGetRegistrationCountryForClientCodeMethod(), getCallOptions(), request);
    }

    public Search.FindRegCodesByEmailResponse findRegCodesByEmail(Search.FindRegCodesByEmailRequest request) {
      // FindRegCodesByEmail, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getFindRegCodesByEmailMethod(), getCallOptions(), request);
    }

    public FlowAdmin.FlowDefinitionForRegCodeResponse flowDefinitionForRegCode(FlowAdmin.FlowDefinitionForRegCodeRequest request) {
      // FlowDefinitionForRegCode, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getFlowDefinitionForRegCodeMethod(), getCallOptions(), request);
    }

    public FlowAdmin.FlowDefinitionVersionsResponse flowDefinitionVersions(FlowAdmin.FlowDefinitionVersionsRequest request) {
      // FlowDefinitionVersions, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getFlowDefinitionVersionsMethod(), getCallOptions(), request);
    }

    public FlowAdmin.UpsertFlowDefinitionResponse upsertFlowDefinition(FlowAdmin.UpsertFlowDefinitionRequest request) {
      // UpsertFlowDefinition, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getUpsertFlowDefinitionMethod(), getCallOptions(), request);
    }

    public FlowAdmin.ManualFlowEditResponse manualFlowEdit(FlowAdmin.ManualFlowEditRequest request) {
      // ManualFlowEdit, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getManualFlowEditMethod(), getCallOptions(), request);
    }

    public QuestionAdmin.ViewQuestionDefinitionResponse viewQuestionDefinition(QuestionAdmin.ViewQuestionDefinitionRequest request) {
      // ViewQuestionDefinition, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getViewQuestionDefinitionMethod(), getCallOptions(), request);
    }

    public QuestionAdmin.QuestionDefinitionVersionsResponse questionDefinitionVersions(QuestionAdmin.QuestionDefinitionVersionsRequest request) {
      // QuestionDefinitionVersions, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getQuestionDefinitionVersionsMethod(), getCallOptions(), request);
    }

    public QuestionAdmin.SurveyQuestionDefinitionsResponse surveyQuestionDefinitions(QuestionAdmin.SurveyQuestionDefinitionsRequest request) {
      // SurveyQuestionDefinitions, waiting for its own response type.
      return blockingUnaryCall(
          getChannel(), getSurveyQuestionDefinitionsMethod(), getCallOptions(), request);
    }

    public UserProgressTracing.AuditUserProgressResponse auditUserProgress(UserProgressTracing.AuditUserProgressRequest request) {
      // AuditUserProgress, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getAuditUserProgressMethod(), getCallOptions(), request);
    }

    public BulkQueries.ListUserProgressResponse listUserProgress(BulkQueries.ListUserProgressRequest request) {
      // ListUserProgress, waiting for the single list response.
      return blockingUnaryCall(
          getChannel(), getListUserProgressMethod(), getCallOptions(), request);
    }

    public Navigation.NavigateNextResponse questionsRenderCheck(QuestionAdmin.SurveyQuestionDefinitionsRequest request) {
      // QuestionsRenderCheck returns a NavigateNextResponse although its request is a
      // SurveyQuestionDefinitionsRequest.
      return blockingUnaryCall(
          getChannel(), getQuestionsRenderCheckMethod(), getCallOptions(), request);
    }

    public TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse createTransformationDefinition(TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest request) {
      // CreateTransformationDefinition, waiting for the CreateOrUpdate response.
      return blockingUnaryCall(
          getChannel(), getCreateTransformationDefinitionMethod(), getCallOptions(), request);
    }

    public TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse updateTransformationDefinition(TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest request) {
      // UpdateTransformationDefinition, same message types as create but a different full method
      // name.
      return blockingUnaryCall(
          getChannel(), getUpdateTransformationDefinitionMethod(), getCallOptions(), request);
    }

    public TransformationDefinitionOuterClass.ListTransformationDefinitionResponse listTransformationDefinition(TransformationDefinitionOuterClass.ListTransformationDefinitionRequest request) {
      // ListTransformationDefinition, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getListTransformationDefinitionMethod(), getCallOptions(), request);
    }

    public TransformationDefinitionOuterClass.DeleteTransformationDefinitionResponse deleteTransformationDefinition(TransformationDefinitionOuterClass.DeleteTransformationDefinitionRequest request) {
      // DeleteTransformationDefinition, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getDeleteTransformationDefinitionMethod(), getCallOptions(), request);
    }

    public TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeResponse createTransformationForExperimentCode(TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeRequest request) {
      // CreateTransformationForExperimentCode, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getCreateTransformationForExperimentCodeMethod(), getCallOptions(), request);
    }

    public TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeResponse listTransformationForExperimentCode(TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeRequest request) {
      // ListTransformationForExperimentCode, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getListTransformationForExperimentCodeMethod(), getCallOptions(), request);
    }

    public TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponse deleteTransformationForExperimentCode(TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest request) {
      // DeleteTransformationForExperimentCode, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getDeleteTransformationForExperimentCodeMethod(), getCallOptions(), request);
    }

    public TransformationForRegCodeOuterClass.CreateTransformationForRegCodeResponse createTransformationForRegCode(TransformationForRegCodeOuterClass.CreateTransformationForRegCodeRequest request) {
      // CreateTransformationForRegCode, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getCreateTransformationForRegCodeMethod(), getCallOptions(), request);
    }

    public TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse listTransformationForRegCode(TransformationForRegCodeOuterClass.ListTransformationForRegCodeRequest request) {
      // ListTransformationForRegCode, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getListTransformationForRegCodeMethod(), getCallOptions(), request);
    }

    public TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse deleteTransformationForRegCode(TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeRequest request) {
      // DeleteTransformationForRegCode, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getDeleteTransformationForRegCodeMethod(), getCallOptions(), request);
    }

    public ActivateExperiment.ActivateExperimentResponse activateExperiment(ActivateExperiment.ActivateExperimentRequest request) {
      // ActivateExperiment, waiting for the response.
      return blockingUnaryCall(
          getChannel(), getActivateExperimentMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client stub: each method starts the call and returns a Guava ListenableFuture, so
   * callers can attach callbacks or block on get.
   */
  public static final class EnrollmentFutureStub extends io.grpc.stub.AbstractStub<EnrollmentFutureStub> {
    /**
     * Default CallOptions.
     */
    public EnrollmentFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build for configured copies.
     */
    public EnrollmentFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public EnrollmentFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps with-methods typed as EnrollmentFutureStub.
      return new EnrollmentFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Authentication.InitializeEnrollmentResponse> initializeEnrollment(
        Authentication.InitializeEnrollmentRequest request) {
      // futureUnaryCall starts the call and returns its future; cancelling the future cancels the
      // underlying call, and a failed call completes the future with a StatusRuntimeException.
      return futureUnaryCall(
          getChannel().newCall(getInitializeEnrollmentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Authentication.AuthenticateResponse> authenticate(
        Authentication.AuthenticateRequest request) {
      // Authenticate as a future.
      return futureUnaryCall(
          getChannel().newCall(getAuthenticateMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Validation.ValidationResponse> validateAnswer(
        Validation.ValidationRequest request) {
      // ValidateAnswer as a future.
      return futureUnaryCall(
          getChannel().newCall(getValidateAnswerMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Autocomplete.AutoCompleteResponse> autoComplete(
        Autocomplete.AutoCompleteRequest request) {
      // AutoComplete as a future.
      return futureUnaryCall(
          getChannel().newCall(getAutoCompleteMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Navigation.NavigateNextResponse> navigateNext(
        Navigation.NavigateNextRequest request) {
      // NavigateNext as a future.
      return futureUnaryCall(
          getChannel().newCall(getNavigateNextMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Navigation.NavigateHereResponse> navigateHere(
        Navigation.NavigateHereRequest request) {
      // NavigateHere as a future.
      return futureUnaryCall(
          getChannel().newCall(getNavigateHereMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Navigation.NavigateBackResponse> navigateBack(
        Navigation.NavigateBackRequest request) {
      // NavigateBack as a future.
      return futureUnaryCall(
          getChannel().newCall(getNavigateBackMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Navigation.ProgressCheckResponse> progressCheck(
        Navigation.ProgressCheckRequest request) {
      // ProgressCheck as a future.
      return futureUnaryCall(
          getChannel().newCall(getProgressCheckMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<SubmitAnswers.SubmitAnswersResponse> submitAnswers(
        SubmitAnswers.SubmitAnswersRequest request) {
      // SubmitAnswers as a future.
      return futureUnaryCall(
          getChannel().newCall(getSubmitAnswersMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CreateAccount.CreateAccountResponse> createAccount(
        CreateAccount.CreateAccountRequest request) {
      // CreateAccount as a future.
      return futureUnaryCall(
          getChannel().newCall(getCreateAccountMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckResponse> getProgramQualificationResults(
        ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckRequest request) {
      // GetProgramQualificationResults as a future.
      return futureUnaryCall(
          getChannel().newCall(getGetProgramQualificationResultsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Authentication.ClientRegistrationCountryResponse> getRegistrationCountryForClientCode(
        Authentication.ClientRegistrationCountryRequest request) {
      // GetRegistrationCountryForClientCode as a future.
      return futureUnaryCall(
          getChannel().newCall(getGetRegistrationCountryForClientCodeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Search.FindRegCodesByEmailResponse> findRegCodesByEmail(
        Search.FindRegCodesByEmailRequest request) {
      // FindRegCodesByEmail as a future.
      return futureUnaryCall(
          getChannel().newCall(getFindRegCodesByEmailMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlowAdmin.FlowDefinitionForRegCodeResponse> flowDefinitionForRegCode(
        FlowAdmin.FlowDefinitionForRegCodeRequest request) {
      // FlowDefinitionForRegCode as a future.
      return futureUnaryCall(
          getChannel().newCall(getFlowDefinitionForRegCodeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlowAdmin.FlowDefinitionVersionsResponse> flowDefinitionVersions(
        FlowAdmin.FlowDefinitionVersionsRequest request) {
      // FlowDefinitionVersions as a future.
      return futureUnaryCall(
          getChannel().newCall(getFlowDefinitionVersionsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlowAdmin.UpsertFlowDefinitionResponse> upsertFlowDefinition(
        FlowAdmin.UpsertFlowDefinitionRequest request) {
      // UpsertFlowDefinition as a future.
      return futureUnaryCall(
          getChannel().newCall(getUpsertFlowDefinitionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlowAdmin.ManualFlowEditResponse> manualFlowEdit(
        FlowAdmin.ManualFlowEditRequest request) {
      // ManualFlowEdit as a future.
      return futureUnaryCall(
          getChannel().newCall(getManualFlowEditMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<QuestionAdmin.ViewQuestionDefinitionResponse> viewQuestionDefinition(
        QuestionAdmin.ViewQuestionDefinitionRequest request) {
      // ViewQuestionDefinition as a future.
      return futureUnaryCall(
          getChannel().newCall(getViewQuestionDefinitionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<QuestionAdmin.QuestionDefinitionVersionsResponse> questionDefinitionVersions(
        QuestionAdmin.QuestionDefinitionVersionsRequest request) {
      // QuestionDefinitionVersions as a future.
      return futureUnaryCall(
          getChannel().newCall(getQuestionDefinitionVersionsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<QuestionAdmin.SurveyQuestionDefinitionsResponse> surveyQuestionDefinitions(
        QuestionAdmin.SurveyQuestionDefinitionsRequest request) {
      // SurveyQuestionDefinitions as a future.
      return futureUnaryCall(
          getChannel().newCall(getSurveyQuestionDefinitionsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UserProgressTracing.AuditUserProgressResponse> auditUserProgress(
        UserProgressTracing.AuditUserProgressRequest request) {
      // AuditUserProgress as a future.
      return futureUnaryCall(
          getChannel().newCall(getAuditUserProgressMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BulkQueries.ListUserProgressResponse> listUserProgress(
        BulkQueries.ListUserProgressRequest request) {
      // ListUserProgress as a future.
      return futureUnaryCall(
          getChannel().newCall(getListUserProgressMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Navigation.NavigateNextResponse> questionsRenderCheck(
        QuestionAdmin.SurveyQuestionDefinitionsRequest request) {
      // QuestionsRenderCheck as a future of NavigateNextResponse.
      return futureUnaryCall(
          getChannel().newCall(getQuestionsRenderCheckMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> createTransformationDefinition(
        TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest request) {
      // CreateTransformationDefinition as a future.
      return futureUnaryCall(
          getChannel().newCall(getCreateTransformationDefinitionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse> updateTransformationDefinition(
        TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest request) {
      // UpdateTransformationDefinition as a future; same type parameters as the create method
      // above.
      return futureUnaryCall(
          getChannel().newCall(getUpdateTransformationDefinitionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<TransformationDefinitionOuterClass.ListTransformationDefinitionResponse> listTransformationDefinition(
        TransformationDefinitionOuterClass.ListTransformationDefinitionRequest request) {
      // ListTransformationDefinition as a future.
      return futureUnaryCall(
          getChannel().newCall(getListTransformationDefinitionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<TransformationDefinitionOuterClass.DeleteTransformationDefinitionResponse> deleteTransformationDefinition(
        TransformationDefinitionOuterClass.DeleteTransformationDefinitionRequest request) {
      // DeleteTransformationDefinition as a future.
      return futureUnaryCall(
          getChannel().newCall(getDeleteTransformationDefinitionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeResponse> createTransformationForExperimentCode(
        TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeRequest request) {
      // CreateTransformationForExperimentCode as a future.
      return futureUnaryCall(
          getChannel().newCall(getCreateTransformationForExperimentCodeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeResponse> listTransformationForExperimentCode(
        TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeRequest request) {
      // ListTransformationForExperimentCode as a future.
      return futureUnaryCall(
          getChannel().newCall(getListTransformationForExperimentCodeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponse> deleteTransformationForExperimentCode(
        TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest request) {
      // DeleteTransformationForExperimentCode as a future.
      return futureUnaryCall(
          getChannel().newCall(getDeleteTransformationForExperimentCodeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<TransformationForRegCodeOuterClass.CreateTransformationForRegCodeResponse> createTransformationForRegCode(
        TransformationForRegCodeOuterClass.CreateTransformationForRegCodeRequest request) {
      // CreateTransformationForRegCode as a future.
      return futureUnaryCall(
          getChannel().newCall(getCreateTransformationForRegCodeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse> listTransformationForRegCode(
        TransformationForRegCodeOuterClass.ListTransformationForRegCodeRequest request) {
      // ListTransformationForRegCode as a future.
      return futureUnaryCall(
          getChannel().newCall(getListTransformationForRegCodeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse> deleteTransformationForRegCode(
        TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeRequest request) {
      // DeleteTransformationForRegCode as a future.
      return futureUnaryCall(
          getChannel().newCall(getDeleteTransformationForRegCodeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ActivateExperiment.ActivateExperimentResponse> activateExperiment(
        ActivateExperiment.ActivateExperimentRequest request) {
      // ActivateExperiment as a future.
      return futureUnaryCall(
          getChannel().newCall(getActivateExperimentMethod(), getCallOptions()), request);
    }
  }

  /**
   * Handler ids run from 0 to 33 in the same order as the descriptor getters and the service
   * descriptor. Each must be unique and match a case in MethodHandlers.invoke; bindService stores
   * the id with the handler, so a NavigateNext request carries id 4 into invoke and reaches
   * navigateNext.
   */
  public static final int METHODID_INITIALIZE_ENROLLMENT = 0;
  /**
   * Id 1 routes to authenticate.
   */
  public static final int METHODID_AUTHENTICATE = 1;
  public static final int METHODID_VALIDATE_ANSWER = 2;
  public static final int METHODID_AUTO_COMPLETE = 3;
  /**
   * Id 4 is shared by no other RPC, even though QuestionsRenderCheck answers with NavigateNext's
   * response type.
   */
  public static final int METHODID_NAVIGATE_NEXT = 4;
  public static final int METHODID_NAVIGATE_HERE = 5;
  public static final int METHODID_NAVIGATE_BACK = 6;
  public static final int METHODID_PROGRESS_CHECK = 7;
  public static final int METHODID_SUBMIT_ANSWERS = 8;
  public static final int METHODID_CREATE_ACCOUNT = 9;
  /**
   * Id 10 routes to getProgramQualificationResults.
   */
  public static final int METHODID_GET_PROGRAM_QUALIFICATION_RESULTS = 10;
  public static final int METHODID_GET_REGISTRATION_COUNTRY_FOR_CLIENT_CODE = 11;
  public static final int METHODID_FIND_REG_CODES_BY_EMAIL = 12;
  public static final int METHODID_FLOW_DEFINITION_FOR_REG_CODE = 13;
  public static final int METHODID_FLOW_DEFINITION_VERSIONS = 14;
  public static final int METHODID_UPSERT_FLOW_DEFINITION = 15;
  public static final int METHODID_MANUAL_FLOW_EDIT = 16;
  public static final int METHODID_VIEW_QUESTION_DEFINITION = 17;
  public static final int METHODID_QUESTION_DEFINITION_VERSIONS = 18;
  public static final int METHODID_SURVEY_QUESTION_DEFINITIONS = 19;
  public static final int METHODID_AUDIT_USER_PROGRESS = 20;
  public static final int METHODID_LIST_USER_PROGRESS = 21;
  /**
   * Id 22 routes to questionsRenderCheck; the cast in its case uses
   * SurveyQuestionDefinitionsRequest.
   */
  public static final int METHODID_QUESTIONS_RENDER_CHECK = 22;
  /**
   * Ids 23 and 24 give Create and Update separate handlers although their messages are identical.
   */
  public static final int METHODID_CREATE_TRANSFORMATION_DEFINITION = 23;
  public static final int METHODID_UPDATE_TRANSFORMATION_DEFINITION = 24;
  public static final int METHODID_LIST_TRANSFORMATION_DEFINITION = 25;
  public static final int METHODID_DELETE_TRANSFORMATION_DEFINITION = 26;
  public static final int METHODID_CREATE_TRANSFORMATION_FOR_EXPERIMENT_CODE = 27;
  public static final int METHODID_LIST_TRANSFORMATION_FOR_EXPERIMENT_CODE = 28;
  public static final int METHODID_DELETE_TRANSFORMATION_FOR_EXPERIMENT_CODE = 29;
  public static final int METHODID_CREATE_TRANSFORMATION_FOR_REG_CODE = 30;
  public static final int METHODID_LIST_TRANSFORMATION_FOR_REG_CODE = 31;
  /**
   * Id 32 is the last one registered through MethodRegistrar in bindService.
   */
  public static final int METHODID_DELETE_TRANSFORMATION_FOR_REG_CODE = 32;
  /**
   * Id 33, the highest, is the one bindService wires with addMethod and asyncUnaryCall directly.
   */
  public static final int METHODID_ACTIVATE_EXPERIMENT = 33;

  /**
   * One adapter instance per registered RPC: it keeps the service implementation and an id, and
   * gRPC calls its invoke to run the handler. It implements all four ServerCalls method
   * interfaces, but only the unary form dispatches to anything.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Implementation whose overridden handlers receive the calls; set once at construction.
     */
    public final EnrollmentImplBase serviceImpl;
    /**
     * Selects the case in invoke; must be one of the METHODID constants or invoke throws
     * AssertionError.
     */
    public final int methodId;

    public MethodHandlers(EnrollmentImplBase serviceImpl, int methodId) {
      // No null check is made; a null implementation would only fail when invoke runs.
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Switch on the id chosen at bind time. The casts are unchecked, but the descriptor bound
      // with the same id uses marshallers of these exact types, so the request arriving here
      // already has the cast's type.
      switch (methodId) {
        // Id 0: InitializeEnrollment request and observer are cast to their Authentication types
        // and passed on.
        case METHODID_INITIALIZE_ENROLLMENT:
          serviceImpl.initializeEnrollment((Authentication.InitializeEnrollmentRequest) request,
              (io.grpc.stub.StreamObserver<Authentication.InitializeEnrollmentResponse>) responseObserver);
          // Each case breaks after one call; a missing break would also run the next RPC's handler
          // for the same request.
          break;
        // Id 1 goes to authenticate.
        case METHODID_AUTHENTICATE:
          serviceImpl.authenticate((Authentication.AuthenticateRequest) request,
              (io.grpc.stub.StreamObserver<Authentication.AuthenticateResponse>) responseObserver);
          break;
        // Id 2 goes to validateAnswer.
        case METHODID_VALIDATE_ANSWER:
          serviceImpl.validateAnswer((Validation.ValidationRequest) request,
              (io.grpc.stub.StreamObserver<Validation.ValidationResponse>) responseObserver);
          break;
        case METHODID_AUTO_COMPLETE:
          serviceImpl.autoComplete((Autocomplete.AutoCompleteRequest) request,
              (io.grpc.stub.StreamObserver<Autocomplete.AutoCompleteResponse>) responseObserver);
          break;
        // Id 4 goes to navigateNext with a NavigateNextResponse observer.
        case METHODID_NAVIGATE_NEXT:
          serviceImpl.navigateNext((Navigation.NavigateNextRequest) request,
              (io.grpc.stub.StreamObserver<Navigation.NavigateNextResponse>) responseObserver);
          break;
        case METHODID_NAVIGATE_HERE:
          serviceImpl.navigateHere((Navigation.NavigateHereRequest) request,
              (io.grpc.stub.StreamObserver<Navigation.NavigateHereResponse>) responseObserver);
          break;
        case METHODID_NAVIGATE_BACK:
          serviceImpl.navigateBack((Navigation.NavigateBackRequest) request,
              (io.grpc.stub.StreamObserver<Navigation.NavigateBackResponse>) responseObserver);
          break;
        case METHODID_PROGRESS_CHECK:
          serviceImpl.progressCheck((Navigation.ProgressCheckRequest) request,
              (io.grpc.stub.StreamObserver<Navigation.ProgressCheckResponse>) responseObserver);
          break;
        // Id 8 goes to submitAnswers.
        case METHODID_SUBMIT_ANSWERS:
          serviceImpl.submitAnswers((SubmitAnswers.SubmitAnswersRequest) request,
              (io.grpc.stub.StreamObserver<SubmitAnswers.SubmitAnswersResponse>) responseObserver);
          break;
        case METHODID_CREATE_ACCOUNT:
          serviceImpl.createAccount((CreateAccount.CreateAccountRequest) request,
              (io.grpc.stub.StreamObserver<CreateAccount.CreateAccountResponse>) responseObserver);
          break;
        // Id 10 goes to getProgramQualificationResults.
        case METHODID_GET_PROGRAM_QUALIFICATION_RESULTS:
          serviceImpl.getProgramQualificationResults((ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckRequest) request,
              (io.grpc.stub.StreamObserver<ProgramQualificationCheckResultsOuterClass.ProgramQualificationCheckResponse>) responseObserver);
          break;
        case METHODID_GET_REGISTRATION_COUNTRY_FOR_CLIENT_CODE:
          serviceImpl.getRegistrationCountryForClientCode((Authentication.ClientRegistrationCountryRequest) request,
              (io.grpc.stub.StreamObserver<Authentication.ClientRegistrationCountryResponse>) responseObserver);
          break;
        case METHODID_FIND_REG_CODES_BY_EMAIL:
          serviceImpl.findRegCodesByEmail((Search.FindRegCodesByEmailRequest) request,
              (io.grpc.stub.StreamObserver<Search.FindRegCodesByEmailResponse>) responseObserver);
          break;
        case METHODID_FLOW_DEFINITION_FOR_REG_CODE:
          serviceImpl.flowDefinitionForRegCode((FlowAdmin.FlowDefinitionForRegCodeRequest) request,
              (io.grpc.stub.StreamObserver<FlowAdmin.FlowDefinitionForRegCodeResponse>) responseObserver);
          break;
        case METHODID_FLOW_DEFINITION_VERSIONS:
          serviceImpl.flowDefinitionVersions((FlowAdmin.FlowDefinitionVersionsRequest) request,
              (io.grpc.stub.StreamObserver<FlowAdmin.FlowDefinitionVersionsResponse>) responseObserver);
          break;
        // Id 15 goes to upsertFlowDefinition.
        case METHODID_UPSERT_FLOW_DEFINITION:
          serviceImpl.upsertFlowDefinition((FlowAdmin.UpsertFlowDefinitionRequest) request,
              (io.grpc.stub.StreamObserver<FlowAdmin.UpsertFlowDefinitionResponse>) responseObserver);
          break;
        case METHODID_MANUAL_FLOW_EDIT:
          serviceImpl.manualFlowEdit((FlowAdmin.ManualFlowEditRequest) request,
              (io.grpc.stub.StreamObserver<FlowAdmin.ManualFlowEditResponse>) responseObserver);
          break;
        case METHODID_VIEW_QUESTION_DEFINITION:
          serviceImpl.viewQuestionDefinition((QuestionAdmin.ViewQuestionDefinitionRequest) request,
              (io.grpc.stub.StreamObserver<QuestionAdmin.ViewQuestionDefinitionResponse>) responseObserver);
          break;
        case METHODID_QUESTION_DEFINITION_VERSIONS:
          serviceImpl.questionDefinitionVersions((QuestionAdmin.QuestionDefinitionVersionsRequest) request,
              (io.grpc.stub.StreamObserver<QuestionAdmin.QuestionDefinitionVersionsResponse>) responseObserver);
          break;
        // Id 19 goes to surveyQuestionDefinitions; its observer type is
        // SurveyQuestionDefinitionsResponse.
        case METHODID_SURVEY_QUESTION_DEFINITIONS:
          serviceImpl.surveyQuestionDefinitions((QuestionAdmin.SurveyQuestionDefinitionsRequest) request,
              (io.grpc.stub.StreamObserver<QuestionAdmin.SurveyQuestionDefinitionsResponse>) responseObserver);
          break;
        case METHODID_AUDIT_USER_PROGRESS:
          serviceImpl.auditUserProgress((UserProgressTracing.AuditUserProgressRequest) request,
              (io.grpc.stub.StreamObserver<UserProgressTracing.AuditUserProgressResponse>) responseObserver);
          break;
        case METHODID_LIST_USER_PROGRESS:
          serviceImpl.listUserProgress((BulkQueries.ListUserProgressRequest) request,
              (io.grpc.stub.StreamObserver<BulkQueries.ListUserProgressResponse>) responseObserver);
          break;
        // Id 22 casts the same request type as id 19 but types the observer for
        // NavigateNextResponse, matching the QuestionsRenderCheck descriptor.
        case METHODID_QUESTIONS_RENDER_CHECK:
          serviceImpl.questionsRenderCheck((QuestionAdmin.SurveyQuestionDefinitionsRequest) request,
              (io.grpc.stub.StreamObserver<Navigation.NavigateNextResponse>) responseObserver);
          break;
        // Id 23 goes to createTransformationDefinition.
        case METHODID_CREATE_TRANSFORMATION_DEFINITION:
          serviceImpl.createTransformationDefinition((TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest) request,
              (io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse>) responseObserver);
          break;
        // Id 24 casts to the same types as id 23; only the id separates update from create.
        case METHODID_UPDATE_TRANSFORMATION_DEFINITION:
          serviceImpl.updateTransformationDefinition((TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionRequest) request,
              (io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.CreateOrUpdateTransformationDefinitionResponse>) responseObserver);
          break;
        case METHODID_LIST_TRANSFORMATION_DEFINITION:
          serviceImpl.listTransformationDefinition((TransformationDefinitionOuterClass.ListTransformationDefinitionRequest) request,
              (io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.ListTransformationDefinitionResponse>) responseObserver);
          break;
        case METHODID_DELETE_TRANSFORMATION_DEFINITION:
          serviceImpl.deleteTransformationDefinition((TransformationDefinitionOuterClass.DeleteTransformationDefinitionRequest) request,
              (io.grpc.stub.StreamObserver<TransformationDefinitionOuterClass.DeleteTransformationDefinitionResponse>) responseObserver);
          break;
        // Id 27 goes to createTransformationForExperimentCode.
        case METHODID_CREATE_TRANSFORMATION_FOR_EXPERIMENT_CODE:
          serviceImpl.createTransformationForExperimentCode((TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeRequest) request,
              (io.grpc.stub.StreamObserver<TransformationForExperimentCodeOuterClass.CreateTransformationForExperimentCodeResponse>) responseObserver);
          break;
        case METHODID_LIST_TRANSFORMATION_FOR_EXPERIMENT_CODE:
          serviceImpl.listTransformationForExperimentCode((TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeRequest) request,
              (io.grpc.stub.StreamObserver<TransformationForExperimentCodeOuterClass.ListTransformationForExperimentCodeResponse>) responseObserver);
          break;
        case METHODID_DELETE_TRANSFORMATION_FOR_EXPERIMENT_CODE:
          serviceImpl.deleteTransformationForExperimentCode((TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeRequest) request,
              (io.grpc.stub.StreamObserver<TransformationForExperimentCodeOuterClass.DeleteTransformationForExperimentCodeResponse>) responseObserver);
          break;
        // Id 30 goes to createTransformationForRegCode.
        case METHODID_CREATE_TRANSFORMATION_FOR_REG_CODE:
          serviceImpl.createTransformationForRegCode((TransformationForRegCodeOuterClass.CreateTransformationForRegCodeRequest) request,
              (io.grpc.stub.StreamObserver<TransformationForRegCodeOuterClass.CreateTransformationForRegCodeResponse>) responseObserver);
          break;
        case METHODID_LIST_TRANSFORMATION_FOR_REG_CODE:
          serviceImpl.listTransformationForRegCode((TransformationForRegCodeOuterClass.ListTransformationForRegCodeRequest) request,
              (io.grpc.stub.StreamObserver<TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse>) responseObserver);
          break;
        case METHODID_DELETE_TRANSFORMATION_FOR_REG_CODE:
          serviceImpl.deleteTransformationForRegCode((TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeRequest) request,
              (io.grpc.stub.StreamObserver<TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse>) responseObserver);
          break;
        // Id 33 goes to activateExperiment.
        case METHODID_ACTIVATE_EXPERIMENT:
          serviceImpl.activateExperiment((ActivateExperiment.ActivateExperimentRequest) request,
              (io.grpc.stub.StreamObserver<ActivateExperiment.ActivateExperimentResponse>) responseObserver);
          break;
        // An id outside 0..33 reaches here and throws AssertionError, so a new RPC needs a case as
        // well as an id constant.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming form of invoke, required by the streaming interfaces this class implements.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The switch holds only a default branch, so every call throws AssertionError; the
      // registrations shown bind handlers with asyncUnaryCall, which uses the unary invoke.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Shared base for the schema suppliers handed to descriptors: it returns the protobuf file
   * descriptor from EnrollmentApi and finds the service in it by name, which tools that read
   * schema information from a running server use.
   */
  public static abstract class EnrollmentBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Delegates to EnrollmentApi.getDescriptor for the protobuf file that declares the service.
      return EnrollmentApi.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by simple name "Enrollment", not the full SERVICE_NAME; protobuf's
      // findServiceByName returns null when no service has that name.
      return getFileDescriptor().findServiceByName("Enrollment");
    }
  }

  /**
   * Supplier attached to the whole ServiceDescriptor in getServiceDescriptor; it adds nothing to
   * the base and exists as a separate type for that role.
   */
  public static final class EnrollmentFileDescriptorSupplier
      extends EnrollmentBaseDescriptorSupplier {
  }

  /**
   * Per-method supplier: each descriptor getter creates one with its RPC name, so the protobuf
   * method descriptor is resolved only when asked for.
   */
  public static final class EnrollmentMethodDescriptorSupplier
      extends EnrollmentBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Exact protobuf method name, for example "NavigateNext"; a name not in the service makes
     * getMethodDescriptor return null.
     */
    public final String methodName;

    public EnrollmentMethodDescriptorSupplier(String methodName) {
      // Stores the name only; no lookup happens until getMethodDescriptor runs.
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the service through the base class and then the method by name, on every call
      // with no caching.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service descriptor; volatile so a value published under the class lock is seen
   * fully built by readers without the lock.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once, holding all 34 method descriptors, and returns the cached
   * one afterward. bindService passes it to ServerServiceDefinition.builder, so the server's
   * method set comes from this list.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Single volatile read on the fast path; the local is used from here on.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Same lock as the descriptor getters; the addMethod calls below invoke those getters while
      // holding it, which is allowed because Java monitors are reentrant.
      synchronized (EnrollmentGrpc.class) {
        // Re-read under the lock so a descriptor built by a thread that held the lock first is
        // reused.
        result = serviceDescriptor;
        if (result == null) {
          // Adds the methods in id order. grpc's ServiceDescriptor build checks that each method's
          // full name belongs to SERVICE_NAME and that no name repeats, so a renamed service or
          // duplicated RPC fails here.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new EnrollmentFileDescriptorSupplier())
              .addMethod(getInitializeEnrollmentMethod())
              .addMethod(getAuthenticateMethod())
              .addMethod(getValidateAnswerMethod())
              .addMethod(getAutoCompleteMethod())
              .addMethod(getNavigateNextMethod())
              .addMethod(getNavigateHereMethod())
              .addMethod(getNavigateBackMethod())
              .addMethod(getProgressCheckMethod())
              .addMethod(getSubmitAnswersMethod())
              .addMethod(getCreateAccountMethod())
              .addMethod(getGetProgramQualificationResultsMethod())
              .addMethod(getGetRegistrationCountryForClientCodeMethod())
              .addMethod(getFindRegCodesByEmailMethod())
              .addMethod(getFlowDefinitionForRegCodeMethod())
              .addMethod(getFlowDefinitionVersionsMethod())
              .addMethod(getUpsertFlowDefinitionMethod())
              .addMethod(getManualFlowEditMethod())
              .addMethod(getViewQuestionDefinitionMethod())
              .addMethod(getQuestionDefinitionVersionsMethod())
              .addMethod(getSurveyQuestionDefinitionsMethod())
              .addMethod(getAuditUserProgressMethod())
              .addMethod(getListUserProgressMethod())
              .addMethod(getQuestionsRenderCheckMethod())
              .addMethod(getCreateTransformationDefinitionMethod())
              .addMethod(getUpdateTransformationDefinitionMethod())
              .addMethod(getListTransformationDefinitionMethod())
              .addMethod(getDeleteTransformationDefinitionMethod())
              .addMethod(getCreateTransformationForExperimentCodeMethod())
              .addMethod(getListTransformationForExperimentCodeMethod())
              .addMethod(getDeleteTransformationForExperimentCodeMethod())
              .addMethod(getCreateTransformationForRegCodeMethod())
              .addMethod(getListTransformationForRegCodeMethod())
              .addMethod(getDeleteTransformationForRegCodeMethod())
              .addMethod(getActivateExperimentMethod())
              .build();
        }
      }
    }
    // Returns the cached or newly built descriptor, non-null on every path.
    return result;
  }
}
