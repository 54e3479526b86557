/*
 * Defines the client and server plumbing for a service with three unary RPCs that fetch a course
 * summary, a lesson, and a set of support links. Each RPC has a MethodDescriptor that is built on
 * first use, then cached and shared. The three client stub flavours use it to open calls, and
 * bindService uses it to register server handlers. On the server side, each registered handler
 * carries an integer id, and MethodHandlers switches on that id to pick which RenderingImplBase
 * method receives the decoded request. The service descriptor is assembled from the same three
 * cached method descriptors, and protobuf schema suppliers expose the matching reflection data.
 */
package com.velvevia.protobuf.grpc.external.education;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class RenderingGrpc {

  /**
   * The same string is also hard-coded in each builder's generateFullMethodName call and is used
   * as the prefix in each RpcMethod annotation. All of these must agree, or clients and the server
   * will address different method paths.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.education.Rendering";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest,
      com.velvevia.protobuf.grpc.external.education.Education.CourseSummary> getGetCourseSummaryMethod;

  /**
   * The annotation repeats the descriptor's name, types and call type in metadata form. If the
   * request or response type changes, it must change together with the builder below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCourseSummary",
      requestType = com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.education.Education.CourseSummary.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest,
      com.velvevia.protobuf.grpc.external.education.Education.CourseSummary> getGetCourseSummaryMethod() {
    // The volatile field is copied into a local so the common path reads it only once and returns
    // that same reference.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest, com.velvevia.protobuf.grpc.external.education.Education.CourseSummary> getGetCourseSummaryMethod;
    // The first null check runs without the lock, so every call after initialization skips
    // synchronization. The field is volatile, so other threads never see a half-built descriptor.
    if ((getGetCourseSummaryMethod = RenderingGrpc.getGetCourseSummaryMethod) == null) {
      // All three method getters and getServiceDescriptor lock on the class object. Java locks are
      // reentrant, so getServiceDescriptor can call these getters while it already holds the lock.
      synchronized (RenderingGrpc.class) {
        // The check is repeated under the lock because another thread may have built and published
        // the descriptor while this one waited. Without it, two different descriptor instances
        // could be handed out.
        if ((getGetCourseSummaryMethod = RenderingGrpc.getGetCourseSummaryMethod) == null) {
          // generateFullMethodName joins service and method with a slash, giving
          // "com.velvevia.protobuf.grpc.external.education.Rendering/GetCourseSummary", which must
          // match the fullMethodName in the annotation above. The marshallers parse incoming bytes
          // using the default instance as the prototype.
          RenderingGrpc.getGetCourseSummaryMethod = getGetCourseSummaryMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest, com.velvevia.protobuf.grpc.external.education.Education.CourseSummary>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.education.Rendering", "GetCourseSummary"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.education.Education.CourseSummary.getDefaultInstance()))
              .setSchemaDescriptor(new RenderingMethodDescriptorSupplier("GetCourseSummary"))
              .build();
        }
      }
    }
    // The local is returned rather than the field, which avoids a second volatile read.
    return getGetCourseSummaryMethod;
  }

  /**
   * This holds the cached descriptor for GetLesson and starts out null. It follows the same
   * publish-once rule as the course summary field.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest,
      com.velvevia.protobuf.grpc.external.education.Education.Lesson> getGetLessonMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetLesson",
      requestType = com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.education.Education.Lesson.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest,
      com.velvevia.protobuf.grpc.external.education.Education.Lesson> getGetLessonMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest, com.velvevia.protobuf.grpc.external.education.Education.Lesson> getGetLessonMethod;
    // This uses the same double-checked initialization as getGetCourseSummaryMethod. Only the
    // message types and the method name differ.
    if ((getGetLessonMethod = RenderingGrpc.getGetLessonMethod) == null) {
      synchronized (RenderingGrpc.class) {
        if ((getGetLessonMethod = RenderingGrpc.getGetLessonMethod) == null) {
          RenderingGrpc.getGetLessonMethod = getGetLessonMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest, com.velvevia.protobuf.grpc.external.education.Education.Lesson>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.education.Rendering", "GetLesson"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.education.Education.Lesson.getDefaultInstance()))
              .setSchemaDescriptor(new RenderingMethodDescriptorSupplier("GetLesson"))
              .build();
        }
      }
    }
    return getGetLessonMethod;
  }

  /**
   * This cached descriptor takes the protobuf Empty message, so GetSupportLinks carries no request
   * fields and the caller only picks the timing and call options.
   */
  public static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.velvevia.protobuf.grpc.external.education.Education.SupportLinks> getGetSupportLinksMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetSupportLinks",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.velvevia.protobuf.grpc.external.education.Education.SupportLinks.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.velvevia.protobuf.grpc.external.education.Education.SupportLinks> getGetSupportLinksMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.velvevia.protobuf.grpc.external.education.Education.SupportLinks> getGetSupportLinksMethod;
    // This is the same lock-free fast path followed by a locked re-check as in the other two
    // getters.
    if ((getGetSupportLinksMethod = RenderingGrpc.getGetSupportLinksMethod) == null) {
      synchronized (RenderingGrpc.class) {
        if ((getGetSupportLinksMethod = RenderingGrpc.getGetSupportLinksMethod) == null) {
          // The request marshaller is built from Empty's default instance. Any bytes the client
          // sends are therefore parsed as Empty.
          RenderingGrpc.getGetSupportLinksMethod = getGetSupportLinksMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.velvevia.protobuf.grpc.external.education.Education.SupportLinks>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.education.Rendering", "GetSupportLinks"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.education.Education.SupportLinks.getDefaultInstance()))
              .setSchemaDescriptor(new RenderingMethodDescriptorSupplier("GetSupportLinks"))
              .build();
        }
      }
    }
    return getGetSupportLinksMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static RenderingStub newStub(io.grpc.Channel channel) {
    // Building a stub only wraps the channel and opens no connection. The async stub reports its
    // result through a StreamObserver instead of a return value.
    return new RenderingStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static RenderingBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each call on this stub blocks the calling thread until the response or an error arrives.
    // Failures surface as a StatusRuntimeException thrown from the call.
    return new RenderingBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static RenderingFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call on this stub immediately returns a ListenableFuture, which completes with the
    // response or fails with the call's status.
    return new RenderingFutureStub(channel);
  }

  /**
   * Server implementations extend this class and override the RPCs they support. Any method left
   * as is answers the client with an UNIMPLEMENTED status rather than throwing.
   */
  public static abstract class RenderingImplBase implements io.grpc.BindableService {

    public void getCourseSummary(com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.CourseSummary> responseObserver) {
      // This sends UNIMPLEMENTED through responseObserver and ignores the request.
      asyncUnimplementedUnaryCall(getGetCourseSummaryMethod(), responseObserver);
    }

    public void getLesson(com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.Lesson> responseObserver) {
      asyncUnimplementedUnaryCall(getGetLessonMethod(), responseObserver);
    }

    public void getSupportLinks(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.SupportLinks> responseObserver) {
      asyncUnimplementedUnaryCall(getGetSupportLinksMethod(), responseObserver);
    }

    /**
     * The method is final, so subclasses cannot change the wiring. Each descriptor is paired with
     * a MethodHandlers carrying that RPC's id, and the id is what routes the request into the
     * matching overridden method. Pairing a descriptor with the wrong id would send requests to a
     * method expecting another message type.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetCourseSummaryMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest,
                com.velvevia.protobuf.grpc.external.education.Education.CourseSummary>(
                  this, METHODID_GET_COURSE_SUMMARY)))
          .addMethod(
            getGetLessonMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest,
                com.velvevia.protobuf.grpc.external.education.Education.Lesson>(
                  this, METHODID_GET_LESSON)))
          .addMethod(
            getGetSupportLinksMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                com.velvevia.protobuf.grpc.external.education.Education.SupportLinks>(
                  this, METHODID_GET_SUPPORT_LINKS)))
          .build();
    }
  }

  /**
   * Every stub is immutable. Per-call settings such as deadlines live in CallOptions, and changing
   * them yields a new stub through build.
   */
  public static final class RenderingStub extends io.grpc.stub.AbstractStub<RenderingStub> {
    public RenderingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public RenderingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from methods such as withDeadline to copy the stub with new options.
     * The original stub and its options stay unchanged.
     */
    @java.lang.Override
    public RenderingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new RenderingStub(channel, callOptions);
    }

    public void getCourseSummary(com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.CourseSummary> responseObserver) {
      // A new ClientCall is created per invocation, using this stub's current CallOptions. The
      // request is sent once, and the observer receives exactly one response or an error.
      asyncUnaryCall(
          getChannel().newCall(getGetCourseSummaryMethod(), getCallOptions()), request, responseObserver);
    }

    public void getLesson(com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.Lesson> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetLessonMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSupportLinks(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.SupportLinks> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetSupportLinksMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class RenderingBlockingStub extends io.grpc.stub.AbstractStub<RenderingBlockingStub> {
    public RenderingBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public RenderingBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public RenderingBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new RenderingBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall creates the call from the channel itself and waits for the single
     * response.
     */
    public com.velvevia.protobuf.grpc.external.education.Education.CourseSummary getCourseSummary(com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetCourseSummaryMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.education.Education.Lesson getLesson(com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetLessonMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.education.Education.SupportLinks getSupportLinks(com.google.protobuf.Empty request) {
      return blockingUnaryCall(
          getChannel(), getGetSupportLinksMethod(), getCallOptions(), request);
    }
  }

  public static final class RenderingFutureStub extends io.grpc.stub.AbstractStub<RenderingFutureStub> {
    public RenderingFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public RenderingFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public RenderingFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new RenderingFutureStub(channel, callOptions);
    }

    /**
     * The returned future can be cancelled, which cancels the underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.education.Education.CourseSummary> getCourseSummary(
        com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetCourseSummaryMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.education.Education.Lesson> getLesson(
        com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetLessonMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.education.Education.SupportLinks> getSupportLinks(
        com.google.protobuf.Empty request) {
      return futureUnaryCall(
          getChannel().newCall(getGetSupportLinksMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids are matched in MethodHandlers.invoke and must be unique. Adding an RPC requires a
   * new id, a case in the switch and an addMethod call in bindService.
   */
  public static final int METHODID_GET_COURSE_SUMMARY = 0;
  public static final int METHODID_GET_LESSON = 1;
  public static final int METHODID_GET_SUPPORT_LINKS = 2;

  /**
   * The class implements all four gRPC call-shape interfaces so that one type can serve any
   * method. Because the service has only unary RPCs, only the request-taking invoke does real
   * work.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * This is the implementation that requests are forwarded to, shared by all three handlers that
     * bindService creates.
     */
    public final RenderingImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(RenderingImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked but hold because bindService pairs each id with the descriptor
      // whose marshallers produce exactly these types. For example, id 1 always arrives with a
      // GetLessonRequest and a Lesson observer.
      switch (methodId) {
        case METHODID_GET_COURSE_SUMMARY:
          serviceImpl.getCourseSummary((com.velvevia.protobuf.grpc.external.education.Education.GetCourseSummaryRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.CourseSummary>) responseObserver);
          break;
        case METHODID_GET_LESSON:
          serviceImpl.getLesson((com.velvevia.protobuf.grpc.external.education.Education.GetLessonRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.Lesson>) responseObserver);
          break;
        case METHODID_GET_SUPPORT_LINKS:
          serviceImpl.getSupportLinks((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.SupportLinks>) responseObserver);
          break;
        default:
          // This is reached only if a handler was built with an id other than 0, 1 or 2.
          throw new AssertionError();
      }
    }

    /**
     * This overload serves client-streaming and bidirectional calls. No RPC here streams requests,
     * so every id falls to the default and throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * This class supplies protobuf reflection data for the service. It makes the service's schema
   * available through the file descriptor held in the Education class.
   */
  public static abstract class RenderingBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    public RenderingBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.velvevia.protobuf.grpc.external.education.Education.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // The lookup is by the short service name, not SERVICE_NAME. Protobuf returns null if the
      // file declares no service with this name.
      return getFileDescriptor().findServiceByName("Rendering");
    }
  }

  /**
   * This supplier is attached to the whole-service descriptor and adds nothing beyond its base
   * class.
   */
  public static final class RenderingFileDescriptorSupplier
      extends RenderingBaseDescriptorSupplier {
    public RenderingFileDescriptorSupplier() {}
  }

  /**
   * Each method descriptor gets one of these, keyed by the plain method name passed in its
   * builder.
   */
  public static final class RenderingMethodDescriptorSupplier
      extends RenderingBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public RenderingMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // The lookup runs on every call and is not cached. It returns null if methodName does not
      // match an RPC declared in the file.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * This cached service descriptor is null until the first call to getServiceDescriptor. It is
   * volatile for the same double-checked publication as the method descriptors.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * bindService calls this method, so the first server registration triggers the building of all
   * three method descriptors.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (RenderingGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The io.grpc ServiceDescriptor builder checks that every added method's full name
          // belongs to SERVICE_NAME, and build fails if one does not. A typo in any
          // generateFullMethodName call therefore fails here rather than at call time.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new RenderingFileDescriptorSupplier())
              .addMethod(getGetCourseSummaryMethod())
              .addMethod(getGetLessonMethod())
              .addMethod(getGetSupportLinksMethod())
              .build();
        }
      }
    }
    return result;
  }
}
