/*
 * Holds three hardware figures (maximum CPU frequency in kHz, CPU core count and total memory) as
 * a Parcelable; writeToParcel and the Parcel constructor must write and read the fields in the
 * same order.
 */
package com.evmebex.android.lib.yearclass;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceBean implements Parcelable {

    public int cpuMaxFreqKHz;
    public int numberOfCPUCores;
    public long totalMemory;

    public DeviceBean() {

    }

    public int getCpuMaxFreqKHz() {
        return cpuMaxFreqKHz;
    }

    public int getNumberOfCPUCores() {
        return numberOfCPUCores;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public void setCpuMaxFreqKHz(int cpuMaxFreqKHz) {
        this.cpuMaxFreqKHz = cpuMaxFreqKHz;
    }

    public void setNumberOfCPUCores(int numberOfCPUCores) {
        this.numberOfCPUCores = numberOfCPUCores;
    }

    public void setTotalMemory(long totalMemory) {
        this.totalMemory = totalMemory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format (int, int, long), matched exactly by the Parcel
        // constructor; adding or reordering a field means changing both.
        dest.writeInt(this.cpuMaxFreqKHz);
        dest.writeInt(this.numberOfCPUCores);
        dest.writeLong(this.totalMemory);
    }

    public DeviceBean(Parcel in) {
        this.cpuMaxFreqKHz = in.readInt();
        this.numberOfCPUCores = in.readInt();
        this.totalMemory = in.readLong();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<DeviceBean> CREATOR = new Parcelable.Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel source) {
            return new DeviceBean(source);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };
}
