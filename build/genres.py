#!/usr/bin/env python3
"""Writes the missing parts of src/main/res so that every resource the code names exists.

The first commit has no res/. This script reads every source file in src/main/java (not the R
files), collects each R.<type>.<name> it references through any R class (all R classes are views of
one id space, so each name is defined once) and defines what is missing:
  * strings (readable text made from the name, Chinese for pinyin names, with the placeholders the
    callers fill), colours (from the hex the name spells), dimens (dp_10 = 10dp), ids, the style,
    the array, the referenced declare-styleables (attrs in the order of the checked-in arrays);
  * one small solid-colour PNG per drawable and mipmap;
  * one layout per referenced layout (plus the layouts they include), read off its checked-in
    binding class: the root class and the views the binding looks up, stacked so that none
    overlaps another.
It only adds: a definition that already exists anywhere in src/main/res is never changed. Last it
rewrites values/public.xml, which pins every defined name that has an id in a checked-in R file to
that id (attr and anim cannot keep theirs with aapt v1: attr moves to type 0x01, anim to 0x02).
"""
import colorsys
import os
import re
import struct
import zlib
from xml.sax.saxutils import escape, quoteattr

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, 'src', 'main', 'java')
RES = os.path.join(BASE, 'src', 'main', 'res')
R_PACKAGES = ['com.belnevan.ihk.ihkbusiness.machine', 'com.belnevan.ihk.ihkbusiness.machine.common',
              'com.belnevan.ihk.ihkbusiness.print', 'com.belnevan.ihk.resource', 'com.belnevan.mercer.core',
              'com.belnevan.mercer.authenticator', 'com.belvazo.merchant.machine', 'com.chad.library']
R_FILE = re.compile(r'R(\.\d+)?\.java$')
NEW_TYPE_BYTE = {'attr': 0x01, 'anim': 0x02}  # aapt v1 insists that attr is type 0x01
ANDROID, APP = 'http://schemas.android.com/apk/res/android', 'http://schemas.android.com/apk/res-auto'


# ---------------------------------------------------------------- reading the code

def strip_comments(text):
    """Drops // and /* */ comments, keeping string literals (which may hold '//')."""
    out, i, n = [], 0, len(text)
    while i < n:
        if text.startswith('//', i):
            i = text.find('\n', i) % (n + 1)
        elif text.startswith('/*', i):
            depth, i = 1, i + 2
            while i < n and depth:
                depth += text.startswith('/*', i) - text.startswith('*/', i)
                i += 2 if text.startswith(('/*', '*/'), i) else 1
            out.append(' ')
        elif text[i] in '"\'':
            quote = '"""' if text.startswith('"""', i) else text[i]
            j = i + len(quote)
            while j < n and not text.startswith(quote, j) and (len(quote) == 3 or text[j] != '\n'):
                j += 2 if text[j] == '\\' and len(quote) == 1 else 1
            out.append(text[i:j + len(quote)])
            i = j + len(quote)
        else:
            out.append(text[i])
            i += 1
    return ''.join(out)


def source_files():
    for folder, _, names in os.walk(SRC):
        for name in sorted(names):
            if name.endswith(('.kt', '.java')) and not R_FILE.match(name):
                with open(os.path.join(folder, name), encoding='utf-8') as f:
                    yield strip_comments(f.read())


def references(text):
    """(type, name) pairs that one source file names through an R class."""
    refs, aliases = set(), {}  # alias -> None for an R class, or the type it stands for
    for m in re.finditer(r'^\s*import\s+(?:static\s+)?([\w.]+)\.R((?:\.\w+)*)(?:\s+as\s+(\w+))?\s*;?\s*$', text, re.M):
        package, rest, alias = m.group(1), m.group(2).split('.')[1:], m.group(3)
        if package in R_PACKAGES:
            if len(rest) == 2:
                refs.add((rest[0], rest[1]))      # field import: import ...R.string._s_yue
            else:
                aliases[alias or (rest[0] if rest else 'R')] = rest[0] if rest else None
    package = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    if 'R' not in aliases and package and package.group(1) in R_PACKAGES:
        aliases['R'] = None                       # same-package R
    body = re.sub(r'^\s*(import|package)\s.*$', '', text, flags=re.M)
    for p in R_PACKAGES:
        fq = re.escape(p) + r'\s*\.\s*R\s*\.\s*(\w+)\s*\.\s*(\w+)'
        refs.update(re.findall(fq, body))
        body = re.sub(re.escape(p) + r'\s*\.\s*R\b', ' ', body)
    for alias, typ in aliases.items():
        if typ is None:
            refs.update(re.findall(r'(?<![\w.])' + alias + r'\s*\.\s*(\w+)\s*\.\s*(\w+)', body))
        else:
            refs.update((typ, n) for n in re.findall(r'(?<![\w.])' + alias + r'\s*\.\s*(\w+)', body))
    return refs


def checked_in_r():
    """Ids of the checked-in R files: {(type, name): id} and {styleable: [attr ids]}."""
    ids, styleables = {}, {}
    for folder, _, names in os.walk(SRC):
        for name in names:
            if not R_FILE.match(name):
                continue
            with open(os.path.join(folder, name), encoding='utf-8') as f:
                text = f.read()
            typ = None
            for line in text.splitlines():
                m = re.match(r'\s*public static final class (\w+)', line)
                typ = m.group(1) if m else typ
                m = re.match(r'\s*(?:public static final int\s+)?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
                if m and typ not in (None, 'styleable'):
                    ids[(typ, m.group(1))] = int(m.group(2), 0)
            for m in re.finditer(r'int\[\]\s+(\w+)\s*=\s*(?:new\s+int\[\]\s*)?\{([^}]*)\}', text):
                styleables[m.group(1)] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(2))]
    return ids, styleables


# ---------------------------------------------------------------- what res/ already defines

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'integer': 'integer',
              'bool': 'bool', 'fraction': 'fraction', 'plurals': 'plurals', 'array': 'array',
              'string-array': 'array', 'integer-array': 'array', 'attr': 'attr', 'drawable': 'drawable',
              'declare-styleable': 'styleable'}


def defined_in_res():
    """{(type, R field name): name as written} for what src/main/res defines (ids only from values/)."""
    found = {}
    for folder in os.listdir(RES) if os.path.isdir(RES) else []:
        path = os.path.join(RES, folder)
        if folder == 'values':
            for fn in os.listdir(path):
                if fn == 'public.xml' or not fn.endswith('.xml'):
                    continue
                text = open(os.path.join(path, fn), encoding='utf-8').read()
                for tag, attrs in re.findall(r'<([\w-]+)\s+([^>]*?)/?>', text):
                    name = re.search(r'\bname="([^"]+)"', attrs)
                    typ = re.search(r'\btype="([^"]+)"', attrs) if tag == 'item' else None
                    if name and (tag in VALUE_TAGS or typ):
                        found[(typ.group(1) if typ else VALUE_TAGS[tag], name.group(1).replace('.', '_'))] = name.group(1)
        elif not folder.startswith('values'):
            for fn in os.listdir(path):
                found[(folder.split('-')[0], fn.split('.')[0])] = fn.split('.')[0]
    return found


def layout_ids():
    """Ids declared with @+id in the layouts that are in res/ now."""
    ids = set()
    for folder in (f for f in os.listdir(RES) if f.startswith('layout')):
        for fn in os.listdir(os.path.join(RES, folder)):
            ids.update(re.findall(r'@\+id/(\w+)', open(os.path.join(RES, folder, fn), encoding='utf-8').read()))
    return ids


# ---------------------------------------------------------------- values

def words(name):
    return [w for w in name.split('_') if w]


def english(name):
    """order_collect_money -> Order collect money."""
    text = ' '.join(words(name))
    return text[:1].upper() + text[1:]


def aapt_string(text):
    text = text.replace('\\', '\\\\').replace("'", "\\'").replace('"', '\\"')
    return escape('\\' + text if text[:1] in '@?' else text)


def hex_color(name):
    """The colour the name spells (ff008AD9, color_333333, ..._bg_white) as AARRGGBB, or None."""
    tokens = words(name.lower())
    fill = tokens[tokens.index('bg') + 1:][:1] if 'bg' in tokens else []   # a fill named after bg wins
    for t in fill + [t for t in tokens if re.fullmatch(r'[0-9a-f]{6}|[0-9a-f]{8}', t)] + tokens:
        if re.fullmatch(r'[0-9a-f]{6}|[0-9a-f]{8}', t):
            return ('ff' + t if len(t) == 6 else t).upper()
        if t in ('white', 'black'):
            return 'FFFFFFFF' if t == 'white' else 'FF000000'
    return None


def made_up_color(name, light):
    """A distinct colour for a name that spells none; light ones for backgrounds under text."""
    n = name.lower()
    if re.search(r'unselect|not_select|unchecked|closed|disable|normal', n):
        return 'FFBDBDBD'
    if re.search(r'select|checked|opend|open|enable', n):
        return 'FF2E7D32'
    if n == 'shadow_gray':
        return '33000000'
    return hue_color(zlib.crc32(name.encode()) % 360 / 360.0, light)


def hue_color(hue, light=False):
    r, g, b = colorsys.hls_to_rgb(hue, 0.92 if light else 0.45, 0.6)
    return 'FF%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def color_of(name, light=False):
    return hex_color(name) or made_up_color(name, light)


def dimen_of(name):
    m = re.fullmatch(r'(dp|sp|px)_(\d+)(?:_(\d+))?', name)
    return (m.group(2) + ('.' + m.group(3) if m.group(3) else '') + m.group(1)) if m else '8dp'


def attr_format(name):
    """Format of a custom attr, from the typed getter its name implies."""
    n = name.lower()
    for keys, fmt in ((('show', 'check', 'bold', 'is_'), 'boolean'), (('weight',), 'float'),
                      (('color', 'tint'), 'color'),
                      (('size', 'padding', 'radius', 'spacing', 'width'), 'dimension'),
                      (('src', 'pic', 'bg', 'background', 'avatar'), 'reference'),
                      (('style', 'gravity', 'visibility', 'length', 'type', 'number'), 'integer')):
        if any(k in n for k in keys):
            return fmt
    return 'string'


def png(path, argb, size=24):
    """A size x size PNG of one colour."""
    rgba = bytes.fromhex(argb[2:] + argb[:2])
    raw = b''.join(b'\x00' + rgba * size for _ in range(size))
    chunk = lambda kind, data: (struct.pack('>I', len(data)) + kind + data
                                + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def add_values(filename, entries):
    """Appends value elements to values/<filename> (created if absent), leaving the rest as it is."""
    if not entries:
        return
    path = os.path.join(RES, 'values', filename)
    text = open(path, encoding='utf-8').read() if os.path.exists(path) else \
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    end = text.rindex('</resources>')
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text[:end] + ''.join('    %s\n' % e for e in entries) + text[end:])


# ---------------------------------------------------------------- layouts

TEXT_VIEWS = {'TextView', 'AppCompatTextView', 'Button', 'AppCompatButton', 'CheckBox', 'AppCompatCheckBox',
              'RadioButton', 'AppCompatRadioButton', 'Switch', 'SwitchCompat', 'MaterialButton'}
EDIT_TEXTS = {'EditText', 'AppCompatEditText', 'SquareEditText'}
IMAGE_VIEWS = {'ImageView', 'AppCompatImageView', 'ShapeableImageView', 'ImageFilterView', 'RadiusImageView'}
HELPERS = {'Group', 'Barrier', 'Guideline', 'Layer'}   # ConstraintLayout helpers: need a ConstraintLayout parent
LINEAR = {'LinearLayout', 'LinearLayoutCompat'}
# A Guideline without an orientation breaks ConstraintLayout's solver; a DatePicker in calendar mode
# cannot be measured under Robolectric.
FIXED_ATTRS = {'Guideline': [('android:orientation', 'vertical')],
               'DatePicker': [('android:datePickerMode', 'spinner'), ('android:calendarViewShown', 'false')]}
# Containers that must hold a view of these kinds to work: a radio group its buttons, a refresh layout
# its scrolling content (the first one).
NESTS = {'RadioGroup': 'RadioButton', 'SmartRefreshLayout': 'NestedScrollView RecyclerView',
         'SwipeRefreshLayout': 'NestedScrollView RecyclerView'}
LABEL_ATTRS = {'DescTextView': 'desc', 'NextImageTextView': 'field_str', 'TextCheckView': 'tcv_title',
               'RedPointTextView': 'text_content', 'ShowTableStatusView': 'status_text',
               'CustomTextView': 'custom_title', 'TopNavigationView': 'centerText'}
IMAGE_PLACEHOLDER = ('mipmap', 'ic_default_placeholder')
CONSTRAINT = 'androidx.constraintlayout.widget.ConstraintLayout'
# A layout with no binding class takes the views of a look-alike (the tools dialogs, which the absent
# ToolsDialogFragment shows); any other one is a TextView named after the layout.
LOOK_ALIKE = {'dialog_tools_': 'dialog_tools_goods_manage'}


def short(cls):
    return cls.rsplit('.', 1)[-1]


def label(name):
    """tv_login -> Login, confirm_checkout_tv -> Confirm checkout."""
    w = words(name.split(':')[-1])
    while len(w) > 1 and w[0] in ('tv', 'btn', 'bt', 'et', 'iv', 'rb', 'cb', 'txt', 'dtv', 'nitv', 'tcv'):
        w = w[1:]
    while len(w) > 1 and w[-1] in ('tv', 'btn', 'bt', 'et', 'iv', 'rb', 'cb', 'txt'):
        w = w[:-1]
    return english('_'.join(w))


def tag_of(cls):
    return short(cls) if cls.startswith(('android.widget.', 'android.view.', 'android.webkit.')) or '.' not in cls else cls


def id_ref(view_id):
    return '@android:id/' + view_id.split(':')[1] if view_id.startswith('android:') else '@+id/' + view_id


def element(view, code_sets_image, attrs=()):
    """One view as (tag, [(attribute, value)]) without children."""
    cls, kind = view['class_fq'], short(view['class_fq'])
    if view.get('include_layout'):
        return 'include', [('layout', '@layout/' + view['include_layout']), ('android:id', id_ref(view['id'])),
                           ('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content')] + list(attrs)
    out = [('android:id', id_ref(view['id']))] if view.get('id') else []
    size = '32dp' if kind in IMAGE_VIEWS else None
    out += [('android:layout_width', size or 'match_parent'), ('android:layout_height', size or 'wrap_content')]
    text = label(view.get('id') or view.get('layout', 'text'))
    if kind in TEXT_VIEWS:
        out.append(('android:text', text))
    elif kind in EDIT_TEXTS:
        out.append(('android:hint', text))
    elif kind in IMAGE_VIEWS and not code_sets_image(view):
        out.append(('android:src', '@%s/%s' % IMAGE_PLACEHOLDER))
    elif kind == 'RecyclerView':
        out.append(('app:layoutManager', 'LinearLayoutManager'))
    elif kind in LABEL_ATTRS:
        out.append(('app:' + LABEL_ATTRS[kind], text))
    elif kind in FIXED_ATTRS:
        out += FIXED_ATTRS[kind]
    return tag_of(cls), out + list(attrs)


def write_element(lines, tag, attrs, children, indent, root=False):
    pad = '    ' * indent
    if root:
        uses_app = lambda a, c: any(k.startswith('app:') for k, _ in a) or any(uses_app(*x[1:]) for x in c)
        attrs = [('xmlns:android', ANDROID)] + ([('xmlns:app', APP)] if uses_app(attrs, children) else []) + attrs
    head = pad + '<' + tag + ''.join(' %s=%s' % (k, quoteattr(v)) for k, v in attrs)
    if not children:
        lines.append(head + ' />')
        return
    lines.append(head + '>')
    for child in children:
        write_element(lines, *child, indent + 1)
    lines.append(pad + '</' + tag + '>')


def layout_xml(entry, code_sets_image, constrained):
    """The XML of one layout: its root and the bound views, stacked without overlapping (in a vertical
    LinearLayout, or chained top to bottom in a ConstraintLayout when the root is one or when the code
    casts a view's layout params to ConstraintLayout's)."""
    views = entry.get('views') or []
    views = sorted(views, key=lambda v: (short(v['class_fq']) == 'ViewStub', bool(v.get('include_layout'))))
    root_cls = entry['root_class_fq']
    root = {'id': entry.get('root_id'), 'class_fq': root_cls, 'layout': entry['layout']}
    kind = short(root_cls)
    inner = kind != 'ConstraintLayout' and not entry.get('merge') and any(v['field'] in constrained for v in views)
    chain = kind == 'ConstraintLayout' or entry.get('merge') or inner   # merge goes into TopNavigationView
    nested = {}
    for v in views:
        held = [c for c in views if short(c['class_fq']) in NESTS.get(short(v['class_fq']), '').split()
                and not any(c in n for n in nested.values())]
        nested[v['id']] = held if short(v['class_fq']) == 'RadioGroup' else held[:1]
    children, helpers, prev = [], [], None
    for v in (v for v in views if not any(v in n for n in nested.values())):
        helper = short(v['class_fq']) in HELPERS
        extra = [('app:layout_constraintTop_toBottomOf', '@id/' + prev)] if chain and prev and not helper else []
        tag, attrs = element(v, code_sets_image, extra)
        held = [(*element(c, code_sets_image), []) for c in nested[v['id']]]
        (helpers if helper else children).append((tag, attrs, held))
        prev = v['id'] if not helper else prev
    if helpers and not chain:
        children.append((tag_of(CONSTRAINT), [('android:layout_width', 'match_parent'),
                                              ('android:layout_height', 'wrap_content')], helpers))
    else:
        children += helpers
    if entry.get('merge'):
        tag, attrs = 'merge', []
    else:
        tag, attrs = element(root, lambda v: True)
        if children and kind in LINEAR:
            attrs.append(('android:orientation', 'vertical'))
        if children and (inner or not chain and kind not in LINEAR):
            children = [(tag_of(CONSTRAINT) if inner else 'LinearLayout',
                         [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content')]
                         + ([] if inner else [('android:orientation', 'vertical')]), children)]
    lines = ['<?xml version="1.0" encoding="utf-8"?>']
    write_element(lines, tag, attrs, children, 0, root=True)
    return '\n'.join(lines) + '\n'


def constrained_views(code):
    """Names of the views whose layout params the code casts to ConstraintLayout.LayoutParams."""
    names = set()
    for m in re.finditer(r'\b(\w+)\s*\??\.\s*layoutParams\s+as\??\s+ConstraintLayout\.LayoutParams', code):
        lets = re.findall(r'\b(\w+)\s*\??\.\s*(?:let|also)\s*\{', code[:m.start()])
        names.add(lets[-1] if m.group(1) == 'it' and lets else m.group(1))
    return names


def bindings():
    """{layout: {root_class_fq, root_field, merge, views: [{id, class_fq, field, include_layout}]}} read
    off the checked-in view binding classes (the lookups in bind(), the type of rootView, the field
    that is the root itself)."""
    found = {}
    for folder, _, names in os.walk(SRC):
        for fn in (n for n in names if n.endswith('Binding.java') and folder.endswith('databinding')):
            text = strip_comments(open(os.path.join(folder, fn), encoding='utf-8').read())
            layout = re.search(r'R\.layout\.(\w+)', text)
            if not layout:
                continue
            imports = dict((c.rsplit('.', 1)[1], c) for c in re.findall(r'^import ([\w.]+);', text, re.M))
            fq = lambda c: imports.get(c, c if '.' in c else ('android.view.' if c.startswith('View') else 'android.widget.') + c)
            body = text[text.index(' bind('):]
            views = []
            for chunk in re.split(r'\bid = R\.id\.', body)[1:]:
                look = re.search(r'^\s*([\w.]+) (\w+) = [^;]*find\w*ViewById\(', chunk, re.M)
                if not look:
                    continue
                include = re.search(r'(\w+)\.bind\(\s*%s\s*\)' % look.group(2), chunk)
                views.append({'id': re.match(r'\w+', chunk).group(), 'class_fq': fq(look.group(1)),
                              'field': look.group(2), 'include': include and include.group(1)})
            found[fn[:-5]] = {'layout': layout.group(1), 'views': views,
                              'root_class_fq': fq(re.search(r'private final ([\w.]+) rootView;', text).group(1)),
                              'root_field': next((f for f in re.findall(r'public final [\w.]+ (\w+);', text)
                                                  if f not in {v['field'] for v in views}), None),
                              'merge': bool(re.search(r'\.inflate\(R\.layout\.\w+,\s*parent\)', text))}
    layouts = {b['layout']: b for b in found.values()}
    for b in found.values():
        for v in b['views']:
            include = v.pop('include')
            v['include_layout'] = include and found[include]['layout']
    return layouts


# ---------------------------------------------------------------- the strings' texts

# Pinyin names (the Chinese they spell) and names that callers format (with their placeholders).
# Every other name gets english(name).
TEXTS = dict(line.split(' ', 1) for line in '''
_s %1$d
_s_fen %1$d分
_s_nian %1$d年
_s_ri %1$d日
_s_shi %1$d时
_s_tian %1$d天
_s_yue %1$d月
_s_yue_s_ri %1$s月%2$s日
advertise_skip Skip (%1$d)
and and
badatong 八达通
bobaoyuyanleixing 播报语言类型
bubing 步兵
buzaiyingyeshijianlei 不在营业时间内
buzaiyingyeshijianleiwufayingye 不在营业时间内，无法营业
canjushuliang 餐具数量
canzhuoguanli 餐桌管理
chaweifei 茶位费
chaweifei_ren 茶位费%1$s/人
chaweifei_ren_2 茶位费%1$s/人
chucan 出餐
chucuola_shaohouchongshi 出错了，稍后重试
chufang 厨房
chufangdayingji 厨房打印机
chufangquyu 厨房区域
combo_max_selected_hint %1$s: select at most %2$s
combo_min_selected_hint %1$s: select at least %2$s
dabaofei 打包费
daichucan 待出餐
daijiezhang 待结账
daiqucan 待取餐
dangqianweikaidian_qingxiankaidian 当前未开店，请先开店
dangqianyinyezhong_wufaqiehuan_s_moshi 当前营业中，无法切换%1$s模式
danjunjia 单均价
danjunjia_desc 单均价说明
datai 搭台
dayangzhong 打烊中
dayingguanli 打印管理
dayingjibianhao 打印机编号
dayingjichicun 打印机尺寸
dayingjiweizhi 打印机位置
dayinjibuda 打印机补打
default_holder_text --
denglu 登录
dianpuguanli 店铺管理
dianpujianmian 店铺减免
dianpuzhekou 店铺折扣
dingdanbili 订单比例
dingdanhao_s 订单号：%1$s
dingdanshu 订单数
dingdanshu_desc 订单数说明
dingdantuikuan 订单退款
dingdanwanjie 订单完结
dingdanyiwanchengzhifu 订单已完成支付
distance_0_km 0 km
distance_s_km %1$s km
distance_store_km Distance to store: %1$s km
distance_user_km Distance to user: %1$s km
expires_in_s Expires in %1$s
fantailv 翻台率
fantailv_desc 翻台率说明
fasongyanzhengma 发送验证码
fen 分
format_claims_info Claims info: %1$s
format_meal_signs_number_setting Meal signs number: %1$s
format_member_consumption_info Member %1$s, spent %2$s, %3$s orders
format_number_of_person %1$s persons
format_original_price Original price %1$s
format_plz_enter_phone_number Please enter a %1$s-digit phone number
free_s_points_during_the_trial_period Free %1$s points during the trial period
fuwufei 服务费
fuwufei_percent_2 服务费%1$s%%
gengduo 更多
hkd HKD
hkd_d HKD %1$s
hkd_d_negative -HKD %1$s
hkd_s_ren HKD %1$s/人
jiazaishibai_dianjichongshi 加载失败，点击重试
jiazaizhong 加载中
jin_s_ri 近%1$d日
jine 金额
jinri 今日
kaidan 开单
kaishishijianyingdayukaishishijian 开始时间应大于开始时间
kaishiyingye 开始营业
kaishiyinye 开始营业
kerongna_s_ren 可容纳%1$s人
liangcishurumimabuyizhi 两次输入密码不一致
lijizhuce 立即注册
lixian 离线
member_discount_s Member discount %1$s
mimachahngduxiaoyu_s_wei 密码长度小于%1$d位
mimageshiyouwu 密码格式有误
moling 抹零
moling_desc 抹零说明
nindeshiyongquanxianyibiangeng_xuyaoninchongxindenglu 您的使用权限已变更，需要您重新登录
ninghaiweitianjiashuju 您还未添加数据
number_of_people_dining_format Number of people dining: %1$s
ok OK
optional_format Optional %1$s-%2$s
order_call_rider_pick_up_order Rider called to pick up at %1$s
order_minimum_purchase_format Minimum purchase %1$s
order_pay_trade_no_s Pay trade no. %1$s
order_refund_pay_trade_no_s Refund trade no. %1$s
order_remark_format Tableware %1$s, remark: %2$s
password_digits 0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ
peisongfei 配送费
peisongzhong 配送中
phone_s Phone: %1$s
pingtaibutie 平台补贴
qianfang 钱方
qingshurulianxidianhua 请输入联系电话
qingshurulianxiren 请输入联系人
qingshurushoujihao 请输入手机号
qingshuruxinmima 请输入新密码
qingshuruyuanmima 请输入原密码
qingshuruzhanghao 请输入账号
qingxuanzechufangquyu 请选择厨房区域
qingxuanzeshouyinquyu 请选择收银区域
qingzhishaoxuanzeyizhongguige 请至少选择一种规格
qishou 骑手
qita 其他
quanbu 全部
qucanshijian 取餐时间
queding 确定
queren 确认
querenguandianhoujiangwufaxiadan 确认关店后将无法下单
querenjiedan 确认接单
querenqiehuanqiyongdangqiandayinji 确认切换启用当前打印机
querenqucan 确认取餐
querensongda 确认送达
querenxiadan 确认下单
quxiao 取消
quxiaodingdan 取消订单
remaining_s_days Remaining %1$s days
s_pre_yaer %1$s per year
s_ren %1$s人
sex_man Mr.
shangjiayouhui 商家优惠
shangjiayouhui_desc 商家优惠说明
shangpinguanli 商品管理
shangpinguigexiaoliang 商品规格销量
shangpinyuanzongjia 商品原总价
shipping_address_s Shipping address: %1$s
shipping_rules_s Shipping rule %1$d
shishoujineyingdayudingdanjine 实收金额应大于订单金额
shiyongxieyi 使用协议
shouhuodizhibiaoti 收货地址标题
shouqing 售罄
shouyin 收银
shouyindayinji 收银打印机
shouyinquyu 收银区域
shouyinshebeimiaoshu 收银设备描述
shujuweikong 数据为空
shuminghao_yinsizhengce 《隐私政策》
spec_max_count_hint %1$s: at most %2$s
spec_min_count_hint %1$s: at least %2$s
store_bluetooth_hint Bluetooth printer host: %1$s
store_cumulative_number_purchases_s Cumulative purchases: %1$s
store_cumulative_spending_amount_s Cumulative spending: %1$s
store_cumulative_top_up_amount_s Cumulative top-up: %1$s
store_exclusive_coupons_count Exclusive coupons x%1$s
store_lowe_price_buy_count Low price buy x%1$s
store_member_discount_count Member discount %1$s
store_open_printer_device_hint Please open printer host %1$s
tag_miss Miss
tag_number_format Tag no. %1$s
takeaway_discount_off Takeaway %1$s off
tangshi 堂食
tangshidingdan 堂食订单
taocanzuhexiangliang 套餐组合销量
tijiaoziliao 提交资料
tingzhiyingye 停止营业
tishi 提示
tongyixieyihoufangkedenglu 同意协议后方可登录
total_orders Total orders: %1$s
tuichudenglu 退出登录
tuikuan 退款
tuikuandingdanshu 退款订单数
tuikuandingdanshu_desc 退款订单数说明
tuikuanjine 退款金额
tuikuanjine_desc 退款金额说明
version_s Version %1$s
visa VISA
waidai 外带
waimaiguanli 外卖管理
waimaipeisong 外卖配送
waimaishifoudazhe 外卖是否打折
waimaiziqu 外卖自取
wancheng 完成
wangluoyichang 网络异常
weishezhi 未设置
weixin 微信
xiadan 下单
xianggang 香港
xianjin 现金
xianshang 线上
xianshangzhifu 线上支付
xianxia 线下
xiaoji 小计
xiayibu 下一步
xiugai 修改
yijingdaodile 已经到底了
yingjianshangcheng 硬件商城
yingyee 营业额
yingyee_desc 营业额说明
yingyemingxi 营业明细
yingyezhong 营业中
yinhangka 银行卡
yinlian 银联
yinsizhengce 隐私政策
yiruzuo_s_s 已入座%1$s/%2$s
yituikuan 已退款
yiwancheng 已完成
yixuan 已选
yiyuyue 已预约
yizuoman 已坐满
yongcanleixing 用餐类型
yonghu 用户
yonghuxieyi 用户协议
yonghuzhifu 用户支付
youhuiquanzuezhifu 优惠券足额支付
youhuizhekou 优惠折扣
yu_e 余额
yuangongguanli 员工管理
yudingshijian 预订时间
yufukuanmoshixiawufaguanbidataimoshi 预付款模式下无法关闭搭台模式
yuyue 预约
zaixian 在线
zanwushuju 暂无数据
zhanghaotingyong 账号停用
zhekou_s %1$d折
zhengdantuikuan 整单退款
zhifubao 支付宝
zhifubao_hk 支付宝HK
zidingyi 自定义
ziliaoshenhe 资料审核
zuidixiaofei_hkd 最低消费（HKD）
zuotian 昨天
'''.strip().splitlines())


# ---------------------------------------------------------------- putting it together

def main():
    ids, styleables = checked_in_r()
    code, refs = list(source_files()), set()
    for text in code:
        refs |= references(text)
    code = '\n'.join(code)
    os.makedirs(os.path.join(RES, 'values'), exist_ok=True)
    have = defined_in_res()
    want = lambda typ: sorted(n for t, n in refs if t == typ and (t, n) not in have)

    # layouts: the referenced ones and those they include, from their binding classes
    known, entries = bindings(), {}
    todo = sorted(n for t, n in refs if t == 'layout')
    while todo:
        name = todo.pop()
        if name in entries:
            continue
        look_alike = next((v for k, v in LOOK_ALIKE.items() if name.startswith(k)), None)
        entry = known.get(name) or dict(known.get(look_alike) or {'root_class_fq': 'TextView', 'views': []}, layout=name)
        field = entry.get('root_field')
        if field:
            root_id = re.sub(r'([A-Z])', r'_\1', field).lower()
            entry['root_id'] = root_id if ('id', root_id) in ids else 'android:' + field
        entries[name] = entry
        todo += [v['include_layout'] for v in entry['views'] if v['include_layout']]
    sets_image = re.compile(r'\b(\w+)\s*\??\.\s*(?:load\w*|renderStatus|setImage\w*|setBackground\w*|background\b|imageTintList)'
                            r'|(?:setImage\w*|setBackground\w*)\(\s*(?:[\w.]*\.)?R\.id\.(\w+)')
    image_set = {x for m in sets_image.findall(code) for x in m if x}
    code_sets_image = lambda v: v.get('field') in image_set or v.get('id') in image_set
    constrained = constrained_views(code)
    os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
    for name, entry in sorted(entries.items()):
        if ('layout', name) not in have:
            with open(os.path.join(RES, 'layout', name + '.xml'), 'w', encoding='utf-8') as f:
                f.write(layout_xml(entry, code_sets_image, constrained))
    if any('@%s/%s' % IMAGE_PLACEHOLDER in open(os.path.join(RES, 'layout', f), encoding='utf-8').read()
           for f in os.listdir(os.path.join(RES, 'layout'))):
        refs.add(IMAGE_PLACEHOLDER)

    # drawables and mipmaps: one PNG each
    for typ in ('drawable', 'mipmap'):
        os.makedirs(os.path.join(RES, typ), exist_ok=True)
        for name in want(typ):
            png(os.path.join(RES, typ, name + '.png'), color_of(name, light=re.match(r'(bg|shape|layer|select)_', name)))

    # values
    add_values('strings.xml', ['<string name="%s">%s</string>' % (n, aapt_string(TEXTS.get(n, english(n))))
                               for n in want('string')])
    if [n for n in want('string') if n not in TEXTS]:   # a pinyin name among them needs a line in TEXTS
        print('genres: strings worded from their names: ' + ' '.join(n for n in want('string') if n not in TEXTS))
    add_values('colors.xml', ['<color name="%s">#%s</color>' % (n, color_of(n)) for n in want('color')])
    add_values('dimens.xml', ['<dimen name="%s">%s</dimen>' % (n, dimen_of(n)) for n in want('dimen')])
    add_values('styles.xml', ['<style name="%s" parent="Theme.MaterialComponents.Light.Dialog" />' % n
                              for n in want('style')])
    add_values('arrays.xml', ['<array name="%s">%s</array>' % (n, ''.join(
        '<item>#%s</item>' % hue_color(i / 8) for i in range(8))) for n in want('array')])
    attr_names = {v: n for (t, n), v in ids.items() if t == 'attr'}
    declared = set()
    for field in sorted(n for t, n in refs if t == 'styleable'):
        name = max((s for s in styleables if field == s or field.startswith(s + '_')), key=len, default=None)
        if name and ('styleable', name) not in have and name not in declared:
            declared.add(name)
            add_values('attrs.xml', ['<declare-styleable name="%s">' % name] + [
                '    <attr name="%s" format="%s" />' % (attr_names[a], attr_format(attr_names[a]))
                for a in styleables[name]] + ['</declare-styleable>'])
    id_names = {n for t, n in refs if t == 'id'} | layout_ids()
    add_values('ids.xml', ['<item type="id" name="%s" />' % n for n in sorted(id_names) if ('id', n) not in have])

    # public.xml: every defined name that has a checked-in id keeps it
    have = defined_in_res()
    pinned = []
    for (typ, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if (typ, name) in have:
            if typ in NEW_TYPE_BYTE:
                value = (value & 0xff00ffff) | NEW_TYPE_BYTE[typ] << 16
            pinned.append('<public type="%s" name="%s" id="0x%08x" />' % (typ, have[(typ, name)], value))
    with open(os.path.join(RES, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n'
                % ''.join('    %s\n' % p for p in pinned))
    missing = sorted('%s/%s' % r for r in refs if r[0] != 'styleable' and r not in defined_in_res())
    print('genres: %d layouts, %d pinned ids%s' % (len(entries), len(pinned),
                                                   ', not defined: ' + ' '.join(missing) if missing else ''))


if __name__ == '__main__':
    main()
