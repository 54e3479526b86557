/*
 * Defines the client and server bindings for a gRPC service with four unary calls over the
 * protobuf messages in Coaching. Each call has a MethodDescriptor that is built lazily, cached and
 * shared by both sides. Clients reach the descriptors through async, blocking and future stubs
 * that open calls on a Channel. A server subclasses DPPCoachingManagerImplBase, whose bindService
 * pairs each descriptor with a MethodHandlers instance carrying a numeric id; on an incoming call
 * the handler switches on that id to reach the overridden method. The descriptor suppliers expose
 * the protobuf schema for reflection, and getServiceDescriptor gathers all four method descriptors
 * under SERVICE_NAME.
 */
package com.velvevia.protobuf.grpc.external.coaching;

/**
 * Every field and nested type here is static, and the class object itself is the lock that guards
 * each lazy descriptor initialisation below.
 */
public final class DPPCoachingManagerGrpc {

  /**
   * Prefix of each full method name: the RpcMethod annotations append '/' and the method name, so
   * GetUserPredictReportable becomes SERVICE_NAME + "/GetUserPredictReportable". The builders
   * repeat this string as a literal, so a rename must change both places.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.coaching.DPPCoachingManager";

  /**
   * Cache for the first descriptor, null until its getter first runs; volatile so a thread that
   * reads a non-null value also sees the fully built descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<Coaching.UserReportableRequest,
      Coaching.UserReportableInfo> userPredictReportableMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetUserPredictReportable",
      requestType = Coaching.UserReportableRequest.class,
      responseType = Coaching.UserReportableInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Coaching.UserReportableRequest,
      Coaching.UserReportableInfo> getGetUserPredictReportableMethod() {
    // Uses a local copy so that the volatile field is read only once on the fast path.
    io.grpc.MethodDescriptor<Coaching.UserReportableRequest, Coaching.UserReportableInfo> getGetUserPredictReportableMethod;
    // Fast path: once the field is set, the descriptor is returned without taking the lock.
    if ((getGetUserPredictReportableMethod = DPPCoachingManagerGrpc.userPredictReportableMethod) == null) {
      // Locks the class object, the same monitor used by the other getters and by
      // getServiceDescriptor, so only one descriptor is built at a time.
      synchronized (DPPCoachingManagerGrpc.class) {
        // Checks again under the lock, because another thread may have stored a descriptor between
        // the first check and entering the monitor; without this check two different instances
        // could be handed out.
        if ((getGetUserPredictReportableMethod = DPPCoachingManagerGrpc.userPredictReportableMethod) == null) {
          // Builds a unary descriptor. generateFullMethodName joins service and method with '/'.
          // The marshallers convert messages to and from bytes, using each type's default instance
          // as the parser source. The schema supplier lets reflection find
          // GetUserPredictReportable in the file descriptor. One chained assignment stores the
          // same object in the field and in the local.
          DPPCoachingManagerGrpc.userPredictReportableMethod = getGetUserPredictReportableMethod = 
              io.grpc.MethodDescriptor.<Coaching.UserReportableRequest, Coaching.UserReportableInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.coaching.DPPCoachingManager", "GetUserPredictReportable"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Coaching.UserReportableRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Coaching.UserReportableInfo.getDefaultInstance()))
                  .setSchemaDescriptor(new DPPCoachingManagerMethodDescriptorSupplier("GetUserPredictReportable"))
                  .build();
        }
      }
    }
    return getGetUserPredictReportableMethod;
  }

  /**
   * Lazy cache for the GetLatestPredictedUTC descriptor, filled in the same way as the one above.
   */
  public static volatile io.grpc.MethodDescriptor<Coaching.GetLatestPredictUTCRequest,
      Coaching.GetLatestPredictUTCResponse> latestPredictedUTCMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetLatestPredictedUTC",
      requestType = Coaching.GetLatestPredictUTCRequest.class,
      responseType = Coaching.GetLatestPredictUTCResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Coaching.GetLatestPredictUTCRequest,
      Coaching.GetLatestPredictUTCResponse> getGetLatestPredictedUTCMethod() {
    // Same double-checked build as the first getter; only the message types and the method name
    // differ. That name must also match the annotation, and it must match the schema for
    // findMethodByName in the supplier to find it.
    io.grpc.MethodDescriptor<Coaching.GetLatestPredictUTCRequest, Coaching.GetLatestPredictUTCResponse> getLatestPredictedUTCMethod;
    if ((getLatestPredictedUTCMethod = DPPCoachingManagerGrpc.latestPredictedUTCMethod) == null) {
      synchronized (DPPCoachingManagerGrpc.class) {
        if ((getLatestPredictedUTCMethod = DPPCoachingManagerGrpc.latestPredictedUTCMethod) == null) {
          DPPCoachingManagerGrpc.latestPredictedUTCMethod = getLatestPredictedUTCMethod = 
              io.grpc.MethodDescriptor.<Coaching.GetLatestPredictUTCRequest, Coaching.GetLatestPredictUTCResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.coaching.DPPCoachingManager", "GetLatestPredictedUTC"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Coaching.GetLatestPredictUTCRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Coaching.GetLatestPredictUTCResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new DPPCoachingManagerMethodDescriptorSupplier("GetLatestPredictedUTC"))
                  .build();
        }
      }
    }
    return getLatestPredictedUTCMethod;
  }

  /**
   * Lazy cache for the GetMemberAssignedCoach descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<Coaching.GetMemberAssignedCoachRequest,
      Coaching.GetMemberAssignedCoachResponse> memberAssignedCoachMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetMemberAssignedCoach",
      requestType = Coaching.GetMemberAssignedCoachRequest.class,
      responseType = Coaching.GetMemberAssignedCoachResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Coaching.GetMemberAssignedCoachRequest,
      Coaching.GetMemberAssignedCoachResponse> getGetMemberAssignedCoachMethod() {
    // Same double-checked build, with the GetMemberAssignedCoach request and response types.
    io.grpc.MethodDescriptor<Coaching.GetMemberAssignedCoachRequest, Coaching.GetMemberAssignedCoachResponse> getMemberAssignedCoachMethod;
    if ((getMemberAssignedCoachMethod = DPPCoachingManagerGrpc.memberAssignedCoachMethod) == null) {
      synchronized (DPPCoachingManagerGrpc.class) {
        if ((getMemberAssignedCoachMethod = DPPCoachingManagerGrpc.memberAssignedCoachMethod) == null) {
          DPPCoachingManagerGrpc.memberAssignedCoachMethod = getMemberAssignedCoachMethod = 
              io.grpc.MethodDescriptor.<Coaching.GetMemberAssignedCoachRequest, Coaching.GetMemberAssignedCoachResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.coaching.DPPCoachingManager", "GetMemberAssignedCoach"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Coaching.GetMemberAssignedCoachRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Coaching.GetMemberAssignedCoachResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new DPPCoachingManagerMethodDescriptorSupplier("GetMemberAssignedCoach"))
                  .build();
        }
      }
    }
    return getMemberAssignedCoachMethod;
  }

  /**
   * Lazy cache for the MarkCoachViewed descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<Coaching.MarkCoachViewedRequest,
      Coaching.MarkCoachViewedResponse> markCoachViewedMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "MarkCoachViewed",
      requestType = Coaching.MarkCoachViewedRequest.class,
      responseType = Coaching.MarkCoachViewedResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Coaching.MarkCoachViewedRequest,
      Coaching.MarkCoachViewedResponse> getMarkCoachViewedMethod() {
    // Same double-checked build, with the MarkCoachViewed request and response types.
    io.grpc.MethodDescriptor<Coaching.MarkCoachViewedRequest, Coaching.MarkCoachViewedResponse> getMarkCoachViewedMethod;
    if ((getMarkCoachViewedMethod = DPPCoachingManagerGrpc.markCoachViewedMethod) == null) {
      synchronized (DPPCoachingManagerGrpc.class) {
        if ((getMarkCoachViewedMethod = DPPCoachingManagerGrpc.markCoachViewedMethod) == null) {
          DPPCoachingManagerGrpc.markCoachViewedMethod = getMarkCoachViewedMethod = 
              io.grpc.MethodDescriptor.<Coaching.MarkCoachViewedRequest, Coaching.MarkCoachViewedResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.coaching.DPPCoachingManager", "MarkCoachViewed"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Coaching.MarkCoachViewedRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Coaching.MarkCoachViewedResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new DPPCoachingManagerMethodDescriptorSupplier("MarkCoachViewed"))
                  .build();
        }
      }
    }
    return getMarkCoachViewedMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DPPCoachingManagerStub newStub(io.grpc.Channel channel) {
    // Each call returns a new stub bound to the given channel with default CallOptions. Stubs hold
    // no connection of their own, so many of them can share one Channel.
    return new DPPCoachingManagerStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static DPPCoachingManagerBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls made through this stub hold the caller's thread until the server answers or the call
    // fails.
    return new DPPCoachingManagerBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static DPPCoachingManagerFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call on this stub returns at once with a future instead of taking an observer.
    return new DPPCoachingManagerFutureStub(channel);
  }

  /**
   * Server-side base class: subclass it and override the calls to serve. A method left as is
   * answers its caller with an UNIMPLEMENTED status through asyncUnimplementedUnaryCall rather
   * than throwing.
   */
  public static abstract class DPPCoachingManagerImplBase implements io.grpc.BindableService {

    public void getUserPredictReportable(Coaching.UserReportableRequest request,
        io.grpc.stub.StreamObserver<Coaching.UserReportableInfo> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUserPredictReportableMethod(), responseObserver);
    }

    public void getLatestPredictedUTC(Coaching.GetLatestPredictUTCRequest request,
        io.grpc.stub.StreamObserver<Coaching.GetLatestPredictUTCResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetLatestPredictedUTCMethod(), responseObserver);
    }

    public void getMemberAssignedCoach(Coaching.GetMemberAssignedCoachRequest request,
        io.grpc.stub.StreamObserver<Coaching.GetMemberAssignedCoachResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMemberAssignedCoachMethod(), responseObserver);
    }

    public void markCoachViewed(Coaching.MarkCoachViewedRequest request,
        io.grpc.stub.StreamObserver<Coaching.MarkCoachViewedResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMarkCoachViewedMethod(), responseObserver);
    }

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Registers each descriptor with a handler tagged by its METHODID constant. The id chosen
      // here decides which method MethodHandlers.invoke calls, so pairing a descriptor with the
      // wrong id would route requests to a method that expects other message types. The method is
      // final so subclasses cannot change this table.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetUserPredictReportableMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Coaching.UserReportableRequest,
                Coaching.UserReportableInfo>(
                  this, METHODID_USER_PREDICT_REPORTABLE)))
          .addMethod(
            getGetLatestPredictedUTCMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Coaching.GetLatestPredictUTCRequest,
                Coaching.GetLatestPredictUTCResponse>(
                  this, METHODID_LATEST_PREDICTED_UTC)))
          .addMethod(
            getGetMemberAssignedCoachMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Coaching.GetMemberAssignedCoachRequest,
                Coaching.GetMemberAssignedCoachResponse>(
                  this, METHODID_MEMBER_ASSIGNED_COACH)))
          .addMethod(
            getMarkCoachViewedMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Coaching.MarkCoachViewedRequest,
                Coaching.MarkCoachViewedResponse>(
                  this, METHODID_MARK_COACH_VIEWED)))
          .build();
    }
  }

  /**
   * Async client stub: each call returns at once and reports through the supplied StreamObserver.
   * AbstractStub methods such as withDeadline make copies through build, so the CallOptions of a
   * given instance never change.
   */
  public static final class DPPCoachingManagerStub extends io.grpc.stub.AbstractStub<DPPCoachingManagerStub> {
    public DPPCoachingManagerStub(io.grpc.Channel channel) {
      super(channel);
    }

    public DPPCoachingManagerStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public DPPCoachingManagerStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // AbstractStub calls this when options change; it must return this concrete type so that
      // chained with calls still expose the service methods.
      return new DPPCoachingManagerStub(channel, callOptions);
    }

    public void getUserPredictReportable(Coaching.UserReportableRequest request,
        io.grpc.stub.StreamObserver<Coaching.UserReportableInfo> responseObserver) {
      // Opens a new ClientCall for each invocation with this stub's options and sends the single
      // request. The observer receives one onNext followed by onCompleted, or only onError if the
      // call fails.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserPredictReportableMethod(), getCallOptions()), request, responseObserver);
    }

    public void getLatestPredictedUTC(Coaching.GetLatestPredictUTCRequest request,
        io.grpc.stub.StreamObserver<Coaching.GetLatestPredictUTCResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetLatestPredictedUTCMethod(), getCallOptions()), request, responseObserver);
    }

    public void getMemberAssignedCoach(Coaching.GetMemberAssignedCoachRequest request,
        io.grpc.stub.StreamObserver<Coaching.GetMemberAssignedCoachResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMemberAssignedCoachMethod(), getCallOptions()), request, responseObserver);
    }

    public void markCoachViewed(Coaching.MarkCoachViewedRequest request,
        io.grpc.stub.StreamObserver<Coaching.MarkCoachViewedResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMarkCoachViewedMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking variant: each call waits on the calling thread and returns the decoded response
   * directly.
   */
  public static final class DPPCoachingManagerBlockingStub extends io.grpc.stub.AbstractStub<DPPCoachingManagerBlockingStub> {
    public DPPCoachingManagerBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public DPPCoachingManagerBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public DPPCoachingManagerBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new DPPCoachingManagerBlockingStub(channel, callOptions);
    }

    public Coaching.UserReportableInfo getUserPredictReportable(Coaching.UserReportableRequest request) {
      // blockingUnaryCall raises a non-OK status as a StatusRuntimeException, so callers catch
      // that exception rather than checking a return value.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUserPredictReportableMethod(), getCallOptions(), request);
    }

    public Coaching.GetLatestPredictUTCResponse getLatestPredictedUTC(Coaching.GetLatestPredictUTCRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetLatestPredictedUTCMethod(), getCallOptions(), request);
    }

    public Coaching.GetMemberAssignedCoachResponse getMemberAssignedCoach(Coaching.GetMemberAssignedCoachRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMemberAssignedCoachMethod(), getCallOptions(), request);
    }

    public Coaching.MarkCoachViewedResponse markCoachViewed(Coaching.MarkCoachViewedRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMarkCoachViewedMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future variant: each call returns a Guava ListenableFuture that completes with the response or
   * fails with the call's status.
   */
  public static final class DPPCoachingManagerFutureStub extends io.grpc.stub.AbstractStub<DPPCoachingManagerFutureStub> {
    public DPPCoachingManagerFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public DPPCoachingManagerFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public DPPCoachingManagerFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new DPPCoachingManagerFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Coaching.UserReportableInfo> getUserPredictReportable(
        Coaching.UserReportableRequest request) {
      // Starts the call at once; the request is sent before the future is returned to the caller.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUserPredictReportableMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Coaching.GetLatestPredictUTCResponse> getLatestPredictedUTC(
        Coaching.GetLatestPredictUTCRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetLatestPredictedUTCMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Coaching.GetMemberAssignedCoachResponse> getMemberAssignedCoach(
        Coaching.GetMemberAssignedCoachRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMemberAssignedCoachMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Coaching.MarkCoachViewedResponse> markCoachViewed(
        Coaching.MarkCoachViewedRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMarkCoachViewedMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dense ids from 0 to 3 that tie the bindService entries to the switch cases in
   * MethodHandlers.invoke. They must stay distinct, since two equal values would not compile as
   * case labels, and a new call needs both a new id and a new case.
   */
  public static final int METHODID_USER_PREDICT_REPORTABLE = 0;
  public static final int METHODID_LATEST_PREDICTED_UTC = 1;
  public static final int METHODID_MEMBER_ASSIGNED_COACH = 2;
  public static final int METHODID_MARK_COACH_VIEWED = 3;

  /**
   * One adapter class serves every call, and its id picks the target. It implements all four
   * handler shapes, but bindService uses only the unary one.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance that bindService passed in as this, shared by all four handlers.
     */
    public final DPPCoachingManagerImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(DPPCoachingManagerImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService creates each handler with the descriptor
      // whose request and response types match that id's case.
      switch (methodId) {
        case METHODID_USER_PREDICT_REPORTABLE:
          serviceImpl.getUserPredictReportable((Coaching.UserReportableRequest) request,
              (io.grpc.stub.StreamObserver<Coaching.UserReportableInfo>) responseObserver);
          break;
        case METHODID_LATEST_PREDICTED_UTC:
          serviceImpl.getLatestPredictedUTC((Coaching.GetLatestPredictUTCRequest) request,
              (io.grpc.stub.StreamObserver<Coaching.GetLatestPredictUTCResponse>) responseObserver);
          break;
        case METHODID_MEMBER_ASSIGNED_COACH:
          serviceImpl.getMemberAssignedCoach((Coaching.GetMemberAssignedCoachRequest) request,
              (io.grpc.stub.StreamObserver<Coaching.GetMemberAssignedCoachResponse>) responseObserver);
          break;
        case METHODID_MARK_COACH_VIEWED:
          serviceImpl.markCoachViewed((Coaching.MarkCoachViewedRequest) request,
              (io.grpc.stub.StreamObserver<Coaching.MarkCoachViewedResponse>) responseObserver);
          break;
        default:
          // Reached only when a handler was built with an id outside 0 to 3.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No call here streams requests, so there is no case and every use of this overload throws.
      // bindService never registers a handler in a streaming shape.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC reflection access to the protobuf schema. The file descriptor comes from the
   * Coaching outer class, and the service is looked up in it by its simple name.
   */
  public static abstract class DPPCoachingManagerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Coaching.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName yields null when the file declares no service of this name;
      // getMethodDescriptor would then fail with a NullPointerException.
      return getFileDescriptor().findServiceByName("DPPCoachingManager");
    }
  }

  /**
   * Service-level supplier with no state of its own, attached to the ServiceDescriptor as a whole.
   */
  public static final class DPPCoachingManagerFileDescriptorSupplier
      extends DPPCoachingManagerBaseDescriptorSupplier {
  }

  /**
   * Per-method supplier: each descriptor built above gets one carrying the name of its own call.
   */
  public static final class DPPCoachingManagerMethodDescriptorSupplier
      extends DPPCoachingManagerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public DPPCoachingManagerMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looks the method up on every call instead of caching it. The name must match the schema
      // exactly, case included.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the whole-service descriptor, filled by getServiceDescriptor with the same volatile
   * double-checked scheme.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Built once from all four method descriptors; bindService and reflection tools use it to list
   * the service's methods.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DPPCoachingManagerGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The method getters run while this thread already holds the class monitor; Java
          // monitors are reentrant, so their own synchronized blocks do not deadlock. The builder
          // checks that each method's full name belongs to SERVICE_NAME and that no name repeats,
          // so a mistyped literal in a getter fails here.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new DPPCoachingManagerFileDescriptorSupplier())
              .addMethod(getGetUserPredictReportableMethod())
              .addMethod(getGetLatestPredictedUTCMethod())
              .addMethod(getGetMemberAssignedCoachMethod())
              .addMethod(getMarkCoachViewedMethod())
              .build();
        }
      }
    }
    return result;
  }
}
