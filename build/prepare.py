#!/usr/bin/env python3
"""Build step that Maven runs before compiling (generate-sources).

1. Copies src/main/java into target/app-src, leaving out the files named in build/excluded.txt.
2. Unpacks every library AAR (copied by Maven into target/aars) and puts its classes into target/classes.
3. Adapts each AAR's res/ for Debian's aapt v1 and packages it with src/main/res into
   target/resources.ap_, generating the R classes of the app and of every library package.
4. Writes com/android/tools/test_config.properties, which tells Robolectric where they are.
SmartRefreshLayout 2.1.0 and Logger on Maven Central are built against the old support library;
their class references are moved to AndroidX as they are unpacked (what Gradle's jetifier does).
"""
import os
import re
import shutil
import struct
import subprocess
import xml.etree.ElementTree as ET
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.belvazo.merchant.machine'
OWN_R_PACKAGES = ['com.belnevan.ihk.ihkbusiness.machine', 'com.belnevan.ihk.ihkbusiness.machine.common',
                  'com.belnevan.ihk.ihkbusiness.print', 'com.belnevan.ihk.resource', 'com.belnevan.mercer.core',
                  'com.belnevan.mercer.authenticator', 'com.chad.library']
ANDROID = 'http://schemas.android.com/apk/res/android'
for prefix, uri in (('android', ANDROID), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools'), ('aapt', 'http://schemas.android.com/aapt')):
    ET.register_namespace(prefix, uri)


SUPPORT_TO_ANDROIDX = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/media/ExifInterface', 'androidx/exifinterface/media/ExifInterface'),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool to their AndroidX names."""
    if b'android/support/' not in data:
        return data
    out, pos = bytearray(data[:10]), 10
    count = struct.unpack('>H', data[8:10])[0]
    index = 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def copy_sources():
    with open(os.path.join(BASE, 'build', 'excluded.txt')) as f:
        excluded = {line.strip() for line in f if line.strip() and not line.startswith('#')}
    src, out = os.path.join(BASE, 'src', 'main', 'java'), os.path.join(TARGET, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, names in os.walk(src):
        for name in names:
            rel = os.path.relpath(os.path.join(folder, name), src)
            if rel not in excluded:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def adapt_values(root):
    """Rewrites one values file into what aapt v1 accepts."""
    for parent in list(root.iter()):
        for child in list(parent):
            if child.tag == 'macro':
                parent.remove(child)
            elif child.tag == 'id':
                child.tag, child.attrib['type'] = 'item', 'id'
            elif child.tag == 'dimen' and (child.text or '').strip().endswith('%'):
                child.tag, child.attrib['type'] = 'item', 'fraction'
            elif child.tag == 'attr' and parent.tag == 'declare-styleable':
                name = child.get('name', '')
                if name == 'android:lStar':
                    # API 31 attribute unknown to aapt v1; a local attr keeps the styleable field name.
                    child.attrib['name'], child.attrib['format'] = 'android_lStar', 'float'
                elif name.startswith('android:'):
                    child.attrib.pop('format', None)
                    for sub in list(child):
                        child.remove(sub)


def adapt_res(name, res, out):
    macros, fractions = {}, set()
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for fn in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, fn), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2)
                fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', text))
    for folder in os.listdir(res):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for fn in os.listdir(os.path.join(res, folder)):
            path, dest = os.path.join(res, folder, fn), os.path.join(out, folder, fn)
            if not fn.endswith('.xml'):
                shutil.copy2(path, dest)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'@dimen/(\w+)', lambda m: ('@fraction/' if m.group(1) in fractions else '@dimen/') + m.group(1), text)
            root = ET.fromstring(text)
            if folder.startswith('values'):
                adapt_values(root)
            for el in root.iter():
                el.attrib.pop('{%s}lStar' % ANDROID, None)
                if folder.startswith('layout'):
                    for k, v in el.attrib.items():
                        if v.startswith('@id/'):
                            el.attrib[k] = '@+id/' + v[4:]
            ET.ElementTree(root).write(dest, encoding='utf-8', xml_declaration=True)


def libraries():
    aars, classes = os.path.join(TARGET, 'aars'), os.path.join(TARGET, 'classes')
    packages, res_dirs = [], []
    for file in sorted(f for f in os.listdir(aars) if f.endswith('.aar')):
        name, aar = file[:-4], os.path.join(aars, file[:-4])
        if not os.path.isdir(aar):
            with zipfile.ZipFile(os.path.join(aars, file)) as z:
                z.extractall(aar)
        stamp = os.path.join(classes, '.aar-' + name)
        if not os.path.exists(stamp):
            jars = [os.path.join(aar, 'classes.jar')]
            libs = os.path.join(aar, 'libs')
            jars += [os.path.join(libs, j) for j in os.listdir(libs)] if os.path.isdir(libs) else []
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                                continue
                            if n.endswith('.class') and not name.startswith('androidx.'):
                                for old, new in SUPPORT_TO_ANDROIDX:
                                    n_new = n.replace(old, new)
                                    if n_new != n:
                                        break
                            else:
                                n_new = n
                            dest = os.path.join(classes, n_new)
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            data = z.read(n)
                            with open(dest, 'wb') as f:
                                f.write(jetify(data) if n.endswith('.class') and not name.startswith('androidx.') else data)
            os.makedirs(classes, exist_ok=True)
            open(stamp, 'w').close()
        manifest = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(aar, 'res')
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(TARGET, 'lib-res', name)
            if not os.path.isdir(out):
                adapt_res(name, res, out)
            res_dirs.append(out)
    return packages, res_dirs


def package_resources(packages, res_dirs):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(packages + OWN_R_PACKAGES) - {APP_PACKAGE})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-J', gen, '--extra-packages', ':'.join(extra), '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, 'classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(BASE, 'src', 'main', 'assets'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    copy_sources()
    package_resources(*libraries())
