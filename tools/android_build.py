#!/usr/bin/env python3
"""Android steps of the Maven build (there is no Gradle and no Android SDK here).

Run by Maven in generate-sources with the build directory as its argument:
1. unpacks the AARs that maven-dependency-plugin copied into target/aar: their classes onto the
   class path (target/classes; androidx.test's onto target/test-classes), their res/ for aapt;
2. runs Debian's aapt on src/main/res and the AAR resources: the R classes of the app package,
   of every package of ours that imports its own R and of every AAR package, and the resource
   APK that Robolectric reads (com/android/tools/test_config.properties);
3. builds the install-time feature splits (src/feature_jadwal, src/feature_quran) on their own
   and moves their resource ids from 0x7f.. to the package ids their committed R.java fix
   (0x7e, 0x7b): aapt v1 always gives 0x7f and puts attr at type 1, so the empty attr type is
   dropped and every type id lowered by one. The result is checked against the committed R.java.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "id.gits.gitsmvvmkotlin"
# Packages of ours whose code uses its own R (besides the app package).
OWN_PACKAGES = [
    "id.co.lorridex.gitsutils", "id.gits.auth", "id.gits.asuh_hafiz", "id.gits.feature_news",
    "id.gits.feature_profile", "id.jalsano.feature_pengaturan", "id.jalsano.feature_lokasi",
    "id.jalsano.feature_kiblat", "id.jalsano.feature_konfig_audio",
]
SPLITS = {"feature_jadwal": 0x7e, "feature_quran": 0x7b}

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def run(cmd):
    res = subprocess.run(cmd, capture_output=True, text=True)
    if res.returncode != 0:
        sys.stderr.write(res.stdout + res.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return res.stdout


def unpack_aars(target):
    """Classes of each AAR onto the class path, res/ folders and manifest packages for aapt."""
    aar_dir, out = os.path.join(target, "aar"), os.path.join(target, "aar-unpacked")
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        src, dest = os.path.join(aar_dir, name), os.path.join(out, name[:-4])
        stamp = os.path.join(dest, ".stamp")
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(src):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(src) as z:
                z.extractall(dest)
            open(stamp, "w").close()
        classes = os.path.join(target, "test-classes" if name.startswith("androidx.test") else "classes")
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith(".class") or not entry.endswith("/") and not entry.startswith("META-INF"):
                            path = os.path.join(classes, entry)
                            if not os.path.exists(path):
                                z.extract(entry, classes)
        if os.path.isdir(os.path.join(dest, "res")) and os.listdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
        manifest = open(os.path.join(dest, "AndroidManifest.xml")).read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def build_base(target, res_dirs, aar_packages):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    extra = [p for p in OWN_PACKAGES + aar_packages if p != APP_PACKAGE]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(sorted(set(extra))), "-F", apk]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)
    return apk, assets


# ---- moving a split's resource ids to its own package id -------------------------------------

def remap(value, pkg):
    """0x7fTTEEEE -> 0xPP(TT-1)EEEE for ids of the split itself; others stay."""
    if value >> 24 != 0x7f:
        return value
    return (pkg << 24) | ((((value >> 16) & 0xff) - 1) << 16) | (value & 0xffff)


def fix_res_value(buf, off, pkg):
    # Res_value: uint16 size, uint8 res0, uint8 dataType, uint32 data
    data_type = buf[off + 3]
    if data_type in (0x01, 0x02, 0x07, 0x08):
        (data,) = struct.unpack_from("<I", buf, off + 4)
        struct.pack_into("<I", buf, off + 4, remap(data, pkg))


def read_string_pool(buf, off):
    _, header_size, size = struct.unpack_from("<HHI", buf, off)
    count, style_count, flags, strings_start, _ = struct.unpack_from("<IIIII", buf, off + 8)
    utf8 = flags & 0x100
    offsets = struct.unpack_from("<%dI" % count, buf, off + header_size)
    strings = []
    for o in offsets:
        p = off + strings_start + o
        if utf8:
            n = buf[p]; p += 2 if n & 0x80 else 1           # length in chars
            n = buf[p]
            if n & 0x80:
                n = ((n & 0x7f) << 8) | buf[p + 1]; p += 2
            else:
                p += 1
            strings.append(bytes(buf[p:p + n]).decode("utf-8"))
        else:
            (n,) = struct.unpack_from("<H", buf, p); p += 2
            if n & 0x8000:
                n = ((n & 0x7fff) << 16) | struct.unpack_from("<H", buf, p)[0]; p += 2
            strings.append(bytes(buf[p:p + 2 * n]).decode("utf-16-le"))
    assert style_count == 0
    return strings, utf8


def write_string_pool(strings, utf8):
    data, offsets = bytearray(), []
    for s in strings:
        offsets.append(len(data))
        if utf8:
            raw = s.encode("utf-8")
            assert len(s) < 0x80 and len(raw) < 0x80
            data += bytes([len(s), len(raw)]) + raw + b"\0"
        else:
            data += struct.pack("<H", len(s)) + s.encode("utf-16-le") + b"\0\0"
    while len(data) % 4:
        data += b"\0"
    header_size = 28
    strings_start = header_size + 4 * len(strings)
    size = strings_start + len(data)
    return (struct.pack("<HHIIIIII", 0x0001, header_size, size, len(strings), 0,
                        0x100 if utf8 else 0, strings_start, 0)
            + struct.pack("<%dI" % len(strings), *offsets) + bytes(data))


def rewrite_arsc(arsc, pkg):
    buf = bytearray(arsc)
    _, table_header, _ = struct.unpack_from("<HHI", buf, 0)
    out = bytearray(buf[:table_header])
    off = table_header
    while off < len(buf):
        ctype, header_size, size = struct.unpack_from("<HHI", buf, off)
        chunk = bytearray(buf[off:off + size])
        if ctype == 0x0200:
            chunk = rewrite_package(chunk, pkg)
        out += chunk
        off += size
    struct.pack_into("<I", out, 4, len(out))
    return bytes(out)


def rewrite_package(chunk, pkg):
    _, header_size, _ = struct.unpack_from("<HHI", chunk, 0)
    type_strings_off, _, key_strings_off = struct.unpack_from("<III", chunk, 8 + 4 + 256)
    header = bytearray(chunk[:header_size])
    struct.pack_into("<I", header, 8, pkg)
    types, utf8 = read_string_pool(chunk, type_strings_off)
    assert types[0] == "attr", types
    new_types = write_string_pool(types[1:], utf8)
    _, _, key_size = struct.unpack_from("<HHI", chunk, key_strings_off)
    keys = bytes(chunk[key_strings_off:key_strings_off + key_size])
    body = bytearray()
    off = key_strings_off + key_size
    while off < len(chunk):
        ctype, hsize, size = struct.unpack_from("<HHI", chunk, off)
        sub = bytearray(chunk[off:off + size])
        off += size
        if ctype in (0x0201, 0x0202):
            if sub[8] == 1:
                assert struct.unpack_from("<I", sub, 12)[0] == 0 or ctype == 0x0202 and not any(sub[hsize:]), "split defines attrs"
                continue
            sub[8] -= 1
        if ctype == 0x0201:
            count, entries_start = struct.unpack_from("<II", sub, 12)
            offsets = struct.unpack_from("<%dI" % count, sub, hsize)
            for o in offsets:
                if o == 0xFFFFFFFF:
                    continue
                e = entries_start + o
                esize, eflags = struct.unpack_from("<HH", sub, e)
                if eflags & 0x0001:  # complex: parent, count, then maps
                    parent, n = struct.unpack_from("<II", sub, e + 8)
                    struct.pack_into("<I", sub, e + 8, remap(parent, pkg))
                    m = e + esize
                    for _ in range(n):
                        (name,) = struct.unpack_from("<I", sub, m)
                        struct.pack_into("<I", sub, m, remap(name, pkg))
                        fix_res_value(sub, m + 4, pkg)
                        m += 12
                else:
                    fix_res_value(sub, e + esize, pkg)
        body += sub
    struct.pack_into("<III", header, 8 + 4 + 256, header_size, len(types) - 1, header_size + len(new_types))
    if header_size >= 288:
        struct.pack_into("<I", header, 284, 0)
    result = header + new_types + keys + body
    struct.pack_into("<I", result, 4, len(result))
    return result


def rewrite_xml(data, pkg):
    buf = bytearray(data)
    _, header_size, _ = struct.unpack_from("<HHI", buf, 0)
    off = header_size
    while off < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0180:  # resource map
            for i in range(off + hsize, off + size, 4):
                struct.pack_into("<I", buf, i, remap(struct.unpack_from("<I", buf, i)[0], pkg))
        elif ctype == 0x0102:  # start element
            ext = off + hsize
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(attr_count):
                fix_res_value(buf, ext + attr_start + i * attr_size + 12, pkg)
        off += size
    return bytes(buf)


def build_split(target, name, pkg):
    src = os.path.join(ROOT, "src", name)
    work = os.path.join(target, "splits", name)
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "gen"))
    raw = os.path.join(work, "raw.apk")
    run(["aapt", "package", "-f", "-m", "-M", os.path.join(src, "AndroidManifest.xml"),
         "-S", os.path.join(src, "res"), "-I", FRAMEWORK, "-J", os.path.join(work, "gen"), "-F", raw])
    apk = os.path.join(target, "splits", name + ".apk")
    with zipfile.ZipFile(raw) as zin, zipfile.ZipFile(apk, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == "resources.arsc":
                data = rewrite_arsc(data, pkg)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = rewrite_xml(data, pkg)
            zout.writestr(info, data)
    check_ids(work, name, pkg)
    return apk


def r_values(text):
    """{(type, name): value} of an R.java."""
    values, current = {}, None
    for line in text.splitlines():
        m = re.search(r"class (\w+)", line)
        if m:
            current = m.group(1)
        m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+)", line)
        if m and current:
            values[(current, m.group(1))] = int(m.group(2), 16)
    return values


def check_ids(work, name, pkg):
    package = "id.jalsano." + name
    generated = None
    for dirpath, _, files in os.walk(os.path.join(work, "gen")):
        if "R.java" in files:
            generated = r_values(open(os.path.join(dirpath, "R.java")).read())
    committed = r_values(open(os.path.join(ROOT, "src/main/java", *package.split("."), "R.java")).read())
    generated = {k: remap(v, pkg) for k, v in generated.items() if k[0] != "attr"}
    if generated != committed:
        diff = sorted(set(generated.items()) ^ set(committed.items()))
        sys.exit("split %s does not give the ids of its committed R.java: %s" % (name, diff[:10]))


def main():
    target = os.path.abspath(sys.argv[1])
    os.makedirs(os.path.join(target, "classes"), exist_ok=True)
    os.makedirs(os.path.join(target, "test-classes"), exist_ok=True)
    res_dirs, aar_packages = unpack_aars(target)
    apk, assets = build_base(target, res_dirs, aar_packages)
    for name, pkg in SPLITS.items():
        if os.path.isdir(os.path.join(ROOT, "src", name)):
            build_split(target, name, pkg)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
