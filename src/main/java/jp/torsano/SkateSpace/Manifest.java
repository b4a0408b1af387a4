/*
 * Holds one custom permission name string as a compile-time constant.
 */
package jp.torsano.SkateSpace;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.pritatec.csjsyxtwo.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
