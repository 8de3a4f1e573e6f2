/*
 * Implements zzlk by passing every call to one zzfb delegate with the same arguments. Each result
 * comes back unchanged. The class holds no state besides the delegate, and it adds no checks,
 * caching or threading. Any behaviour, including the handling of null arguments, is therefore
 * whatever the delegate does.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzlk {
    public final zzfb delegate;

    public MeasurementDelegate(zzfb delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(String p0, String p1, Bundle p2) {
        // Method names on the two sides do not correspond. For example, zza goes to zzi and zzb
        // goes to zzj, so when editing, keep each pairing exactly as written instead of matching
        // methods by name.
        this.delegate.zzi(p0, p1, p2);
    }

    @Override
    public final void zzb(String p0, String p1, Bundle p2, long p3) {
        this.delegate.zzj(p0, p1, p2, p3);
    }

    /**
     * The delegate's map is returned as is, without a copy or a cast.
     */
    @Override
    public final Map zzd(String p0, String p1, boolean p2) {
        return this.delegate.zzC(p0, p1, p2);
    }

    @Override
    public final void zze(zzjp p0) {
        // Both listener methods take a zzjp, while the next two take a zzjq. Each one goes to its
        // own delegate method: zzd, zzf or zzg.
        this.delegate.zzd(p0);
    }

    @Override
    public final void zzf(zzjq p0) {
        this.delegate.zzf(p0);
    }

    @Override
    public final void zzg(zzjq p0) {
        this.delegate.zzg(p0);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzA();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzB();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzy();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzx();
    }

    @Override
    public final long zzl() {
        // The long comes straight from the delegate's zzz, with no conversion.
        return this.delegate.zzz();
    }

    @Override
    public final void zzm(String p0) {
        this.delegate.zzu(p0);
    }

    @Override
    public final void zzn(String p0) {
        this.delegate.zzv(p0);
    }

    @Override
    public final void zzo(Bundle p0) {
        this.delegate.zzl(p0);
    }

    @Override
    public final void zzp(String p0, String p1, Bundle p2) {
        this.delegate.zzm(p0, p1, p2);
    }

    @Override
    public final List zzq(String p0, String p1) {
        // The list is returned as is, so callers get whatever list object the delegate produced.
        return this.delegate.zzn(p0, p1);
    }

    @Override
    public final int zzr(String p0) {
        return this.delegate.zzF(p0);
    }

    @Override
    public final Object zzx(int p0) {
        // The int index is passed through unchanged, and the delegate's Object is returned without
        // a cast.
        return this.delegate.zzJ(p0);
    }
}
