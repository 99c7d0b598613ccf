#!/usr/bin/env python3
"""Writes the placeholder files behind the drawable, raw and font names the code uses.

Drawables: one solid-colour PNG each in src/main/res/drawable-nodpi (colour from a hash of the
name unless listed below; clock hands tall and thin, faces square, previews and wallpapers
90x160). Raw: a 0.5 s sine beep WAV (8 kHz, mono, 8-bit) per sound, a different pitch each, and an
empty Lottie composition for the Lottie animations. Fonts: a copy of a DejaVu TTF under each name.
Run from the repository root: python3 scripts/placeholder-resources.py
"""
import colorsys, glob, hashlib, math, os, re, shutil, struct, wave, zlib

RES = 'src/main/res'
JAVA = 'src/main/java'

# ---------------------------------------------------------------- names the code uses
source = ''
for f in glob.glob(JAVA + '/**/*.*', recursive=True):
    source += open(f, encoding='utf-8', errors='replace').read() + '\n'
source = re.sub(r'android\.R\.\w+\.\w+', '', source)


def names(kind):
    return sorted(set(re.findall(r'(?<![\w.])(?:[\w.]*\.)?R\.%s\.(\w+)' % kind, source)))


# ---------------------------------------------------------------- PNG
def png(path, w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))

    def chunk(tag, data):
        return (struct.pack('>I', len(data)) + tag + data
                + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n'
                + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9))
                + chunk(b'IEND', b''))


def hash_colour(name, sat=None, val=None):
    d = hashlib.md5(name.encode()).digest()
    hue = int.from_bytes(d[:2], 'big') / 65535.0
    s = sat if sat is not None else 0.45 + d[2] / 255.0 * 0.4
    v = val if val is not None else 0.65 + d[3] / 255.0 * 0.3
    return tuple(int(round(c * 255)) for c in colorsys.hsv_to_rgb(hue, s, v))


def hex_rgb(h):
    return tuple(int(h[i:i + 2], 16) for i in (0, 2, 4))


# Colours fixed by meaning: swatches take their colour's value; state pairs are told apart
# (active = strong colour, inactive/off/unselected = grey).
FIXED = {
    'clock_1': '258585', 'clock_2': 'FFFFFF', 'clock_3': 'A2A2A6', 'clock_4': '01457E',
    'clock_5': '3C3A48', 'clock_6': 'FF005C', 'clock_7': '008000', 'clock_8': 'CF048C',
    'clock_9': '342979', 'clock_10': '443474', 'clock_11': 'F2643B', 'clock_12': 'FE5196',
    'clock_13': 'F925C2', 'clock_14': 'FF2052',
    'ic_star': '9E9E9E', 'ic_star_active': 'FFC107',
    'ic_text_left': '1E88E5', 'ic_text_left_inactive': 'B0BEC5',
    'ic_text_center': '43A047', 'ic_text_center_inactive': 'BDBDBD',
    'ic_text_right': 'E53935', 'ic_text_right_inactive': 'A7A7A7',
    'ic_text_align_center': '00897B', 'ic_text_align_start': '8E24AA',
    'selected_day_bg': '2196F3', 'unselected_day_bg': 'E0E0E0',
    'selected': 'FFFFFF', 'empty_unselected_dots': '8A8A8A',
    'play': '4CAF50', 'pause': 'FF9800',
    'immageviewfill': '3F51B5', 'immageviewtransparent': 'E8EAF6',
    'tick_icon': '2E7D32', 'radio_btn_off_icon': 'BDBDBD',
    'bg_memory_selected': 'FFB300', 'bg_memory_tile': '546E7A', 'bg_selected_grid_icon': '26C6DA',
    'clock_second_circle5': 'FF1744', 'clock_second_circle5_off': '9E9E9E',
    'digi21': '455A64', 'digi21_on': '00E5FF', 'digi211': '4E342E', 'digi211_on': 'FF6D00',
    'ic_easy': '66BB6A', 'ic_mid': 'FFCA28', 'ic_hard': 'EF5350',
    'ac_easy_new': '2E7D32', 'ac_medium_new': 'F9A825', 'ac_hard_new': 'C62828',
    'ic_boldic': '37474F', 'ic_boldic1': 'FF7043',
    'tachtik_dial_hour_hand_black': '1A1A1A', 'tachtik_dial_minute_hand_black': '333333',
    'tachtik_dial_second_hand_black': '4D4D4D',
}
# Value-defined colour drawables (names with capitals cannot be file names): kept for reference,
# written by hand in values/drawables.xml.
VALUE_DRAWABLES = {'alarmMemoryCardBack', 'alarmMemoryCardBlue', 'alarmMemoryCardFront',
                   'alarmMemoryMissFound', 'alarmMemoryWrong'}

TALL = re.compile(r'^(analog_\d+|neon_\d+|background_text_\d+|welcome_text_\d+|text13|wallp\d+|'
                  r'wallpaper_\w+|desktop_mode_bg\d+|live_wall_panda|livewallpaper_2|'
                  r'new_splash_bg)$')
ILLUSTRATION = re.compile(r'^(landing_\w+|img_\w+|permission_\w+|ic_permission_gallery|'
                          r'image_\w+|update_app_icon)$')
faces = set(re.findall(r'clockId = R\.drawable\.(\w+)', source)) | {'img', 'watchface1'}
centres = set(re.findall(r'LiveClockHandsModel\(R\.drawable\.\w+, R\.drawable\.\w+, '
                         r'R\.drawable\.\w+, R\.drawable\.(\w+)', source))
centres |= {'center1', 'ic_visitor_analog_center_dot', 'tachtik_center_hand'}


def size(name):
    if name in centres:
        return 24, 24
    if 'second' in name:
        return 4, 130
    if 'minute' in name:
        return 8, 110
    if 'hour' in name or 'hand' in name:
        return 12, 80
    if name in faces:
        return 96, 96
    if TALL.match(name):
        return 90, 160
    if ILLUSTRATION.match(name):
        return 96, 96
    return 48, 48


out = os.path.join(RES, 'drawable-nodpi')
os.makedirs(out, exist_ok=True)
count = 0
for n in names('drawable'):
    if n in VALUE_DRAWABLES:
        continue
    rgb = hex_rgb(FIXED[n]) if n in FIXED else hash_colour(n)
    w, h = size(n)
    png(os.path.join(out, n + '.png'), w, h, rgb)
    count += 1
print('drawables', count)

# ---------------------------------------------------------------- raw
raw = os.path.join(RES, 'raw')
os.makedirs(raw, exist_ok=True)
PITCH = {'clock_alarm_1': 523, 'clock_alarm_2': 587, 'clock_alarm_3': 659, 'clock_alarm_4': 698,
         'clock_alarm_5': 784, 'alarm_sound_4': 880, 'alarm_sound_5': 988, 'alarm_sound_6': 1047,
         'alarm_sound_7': 1175, 'alarm_sound_8': 1319, 'ticking_clock_cut': 330}
LOTTIE = {'clock_lottietransparent', 'loadingnew', 'confetti'}
for n in names('raw'):
    if n in LOTTIE:
        # An empty composition (no layers, 1 s at 30 fps): valid for LottieAnimationView, draws
        # nothing.
        with open(os.path.join(raw, n + '.json'), 'w') as f:
            f.write('{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":200,"h":200,"nm":"%s",'
                    '"ddd":0,"assets":[],"layers":[]}\n' % n)
        continue
    freq, rate = PITCH[n], 8000
    frames = bytearray()
    total = rate // 2
    for i in range(total):
        env = min(1.0, i / 200.0, (total - i) / 200.0)
        frames.append(128 + int(100 * env * math.sin(2 * math.pi * freq * i / rate)))
    with wave.open(os.path.join(raw, n + '.wav'), 'wb') as w:
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(rate)
        w.writeframes(bytes(frames))
print('raw', len(names('raw')))

# ---------------------------------------------------------------- fonts
# Also the names ClockUtils.getFontId builds from the display names in the data sources.
display = set(re.findall(r'LiveClockFontModel\(\s*"([^"]+)"', source))
fonts = set(names('font')) | {d.replace(' ', '_').lower() for d in display}
DEJAVU = '/usr/share/fonts/truetype/dejavu/'


def font_file(n):
    if re.search(r'slab|serif', n):
        return 'DejaVuSerif-Bold.ttf' if 'highlight' in n else 'DejaVuSerif.ttf'
    if re.search(r'rakkas|ribeye', n):
        return 'DejaVuSerif-Italic.ttf'
    if re.search(r'akronim|ranchers|ruge|sedgwick', n):
        return 'DejaVuSansMono-BoldOblique.ttf' if 'ranchers' in n or 'akronim' in n \
            else 'DejaVuSansMono-Oblique.ttf'
    if 'medium' in n or n == 'anybody' or n == 'anybody_regular':
        return 'DejaVuSansMono-Bold.ttf'
    return 'DejaVuSansMono.ttf'


fdir = os.path.join(RES, 'font')
os.makedirs(fdir, exist_ok=True)
for n in sorted(fonts):
    shutil.copy(DEJAVU + font_file(n), os.path.join(fdir, n + '.ttf'))
print('fonts', len(fonts), sorted(fonts))
